package unnamed;

public final class ThrowingBiConsumerHolder implements EventListener2 {

  public static final ThrowingBiConsumerHolder INSTANCE;

  static {
    ThrowingBiConsumerHolder throwingBiConsumerHolder = new ThrowingBiConsumerHolder();
    INSTANCE = throwingBiConsumerHolder;
    QueryBuilder.register(QueryBuilder.entry(RegisteredType.class, new ConfigFactory(1)));
  }

  @Override
  public final void accept(Object value, Object dataEncoder) {
    throw ThrowHelper.unexpectedValue(value);
  }
}
