/*
 * Shared listener whose accept throws an exception built from its first argument; loading the
 * class also registers a binding.
 */
package unnamed;

/**
 * A {@link EventListener2} that throws for every event it receives.
 */
public final class ThrowingConsumer2 implements EventListener2 {

  public static final ThrowingConsumer2 INSTANCE =
      new ThrowingConsumer2();

  @Override
  public final void accept(Object index, Object s) {
    throw ExceptionFactory.create(index);
  }

  static {
    Class<RegisteredType> query0 = RegisteredType.class;
    Class<RegisteredType> query1 = RegisteredType.class;
    // Bindings nest from the inside out: ConfigFactory(1), then tag 2, then tag 3, and the
    // outermost bind is registered.
    QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, QueryBuilder.tag(3, QueryBuilder.bind(query1, QueryBuilder.tag(2, QueryBuilder.bind(query0, new ConfigFactory(1)))))));
  }
}
