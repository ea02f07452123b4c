/*
 * Singleton listener whose accept always throws the exception that ExceptionFactory builds from
 * the source. Loading the class registers a QueryBuilder binding for Annotated.
 */
package unnamed;

public final class ThrowingHandler7 implements EventListener2 {
  public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();
  static {
    Class<Annotated> annotatedClass = Annotated.class;
    QueryBuilder.register(
        QueryBuilder.bind(
            Annotated.class,
            QueryBuilder.wrap(
                2,
                QueryBuilder.bind(annotatedClass, new BindingFactory(1)))));
  }
  @Override public final void accept(Object source, Object value) {
    throw ExceptionFactory.create(source);
  }
}
