/*
 * Provides a singleton listener whose accept call always throws an exception built from its first
 * argument, and registers a nested class-and-level binding when the class loads.
 */
package unnamed;

public final class ErrorThrowingSerializer implements EventListener2 {
  public static final ErrorThrowingSerializer INSTANCE;

  static {
    INSTANCE = new ErrorThrowingSerializer();
    // Builds the binding from the inside out: an argument factory with 1 is bound to Annotated at
    // level 2, and that result is bound again at level 3.
    QueryBuilder.register(
        QueryBuilder.bindClass(Annotated.class,
            QueryBuilder.withLevel(3,
                QueryBuilder.bindClass(Annotated.class,
                    QueryBuilder.withLevel(2,
                        QueryBuilder.bindClass(Annotated.class, new ArgumentFactory(1)))))));
  }

  @Override
  public final void accept(Object parameterBinder, Object serializerRegistry) {
    // The second argument is ignored.
    throw ExceptionFactory.create(parameterBinder);
  }
}
