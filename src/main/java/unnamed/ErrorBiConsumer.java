/*
 * Registers a nested query configuration once when the class loads. It also offers one shared
 * listener whose accept always throws an error built from the given value.
 */
package unnamed;

public final class ErrorBiConsumer implements EventListener2 {
  public static final ErrorBiConsumer INSTANCE = new ErrorBiConsumer();

  static {
    QueryBuilder.register(QueryBuilder.attach(RegisteredType.class, QueryBuilder.nest(3, QueryBuilder.attach(RegisteredType.class, QueryBuilder.nest(2, QueryBuilder.attach(RegisteredType.class, new ConfigFactory(1)))))));
  }

  @Override
  public final void accept(Object value, Object context) {
    throw ErrorFactory.forValue(value);
  }
}
