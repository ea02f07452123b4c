package unnamed;

/**
 * A {@link EventListener2} that throws for every value it receives.
 */
public final class ThrowingHandler10 implements EventListener2 {

  /**
   * Shared instance of this class.
   */
  public static final ThrowingHandler10 INSTANCE = new ThrowingHandler10();

  static {
    // Runs once at class initialization, after INSTANCE is created, and registers the HandlerKey
    // binding with priority 2.
    Class<HandlerKey> keyClass = HandlerKey.class;
    QueryBuilder.register(QueryBuilder.bind(HandlerKey.class, QueryBuilder.withPriority(2, QueryBuilder.bind(keyClass, new HandlerFactory(1)))));
  }

  @Override
  public void accept(Object throwable, Object eventClasses) {
    throw ExceptionFactory.propagate(throwable);
  }
}
