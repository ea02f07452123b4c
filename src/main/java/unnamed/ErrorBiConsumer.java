package unnamed;

public final class ErrorBiConsumer implements EventListener2 {
  public static final ErrorBiConsumer INSTANCE = new ErrorBiConsumer();

  static {
    Class<RegisteredType> clazz1 = RegisteredType.class;
    Class<RegisteredType> clazz2 = RegisteredType.class;
    QueryBuilder.register(QueryBuilder.attach(RegisteredType.class, QueryBuilder.nest(3, QueryBuilder.attach(clazz2, QueryBuilder.nest(2, QueryBuilder.attach(clazz1, new ConfigFactory(1)))))));
  }

  /**
   * Never returns normally: it always throws the error built from value, and context is unused.
   */
  @Override
  public final void accept(Object value, Object context) {
    throw ErrorFactory.forValue(value);
  }
}
