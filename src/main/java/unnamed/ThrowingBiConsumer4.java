/*
 * Registers a repeated annotated-argument query once at class load. It also exposes one shared
 * listener whose accept always throws an error built from its value.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements EventListener2 {
  public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

  static {
    Class<Annotated> clazz1 = Annotated.class;
    QueryBuilder.register(QueryBuilder.bind(Annotated.class, QueryBuilder.repeat(2, QueryBuilder.bind(clazz1, new ArgumentFactory(1)))));
  }

  @Override
  public final void accept(Object value, Object context) {
    throw ErrorFactory.forValue(value);
  }
}
