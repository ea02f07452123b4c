/*
 * Holds a single shared EventListener2 whose accept always throws for any value. Loading the class
 * also registers a ConfigFactory(1) entry for RegisteredType with QueryBuilder.
 */
package unnamed;

public final class ThrowingBiConsumerHolder implements EventListener2 {

  public static final ThrowingBiConsumerHolder INSTANCE;

  static {
    INSTANCE = new ThrowingBiConsumerHolder();
    QueryBuilder.register(QueryBuilder.entry(RegisteredType.class, new ConfigFactory(1)));
  }

  @Override
  public final void accept(Object value, Object dataEncoder) {
    throw ThrowHelper.unexpectedValue(value);
  }
}
