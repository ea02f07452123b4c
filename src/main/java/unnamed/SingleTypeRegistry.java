/*
 * Loading the class registers the ErrorModel binding once, and the listener itself never returns
 * normally.
 */
package unnamed;

/**
 * Registers {@link ErrorModel} bindings when the class is loaded.
 */
public final class SingleTypeRegistry implements EventListener2 {
  public static final SingleTypeRegistry INSTANCE = new SingleTypeRegistry();

  static {
    // The inner binding pairs ErrorModel with an ArgumentFactory and is wrapped at index 2 inside
    // an outer ErrorModel binding.
    QueryBuilder.register(
        QueryBuilder.bindClass(
            ErrorModel.class,
            QueryBuilder.indexed(2, QueryBuilder.bindClass(ErrorModel.class, new ArgumentFactory(1)))));
  }

  @Override
  public void accept(Object arg, Object error) {
    // Always throws the exception built from arg.
    throw ExceptionFactory.create(arg);
  }
}
