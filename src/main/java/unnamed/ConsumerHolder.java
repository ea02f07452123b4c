/*
 * Holds one shared listener whose accept throws the exception built by ExceptionFactory for the
 * given value; the static initializer runs a QueryBuilder.build chain once, when the class loads.
 */
package unnamed;

public final class ConsumerHolder implements EventListener2 {

  /** Shared instance; accepting any value throws. */
  public static final ConsumerHolder INSTANCE = new ConsumerHolder();

  static {
    QueryBuilder.build(
          QueryBuilder.bind(
              RegisteredType.class,
              QueryBuilder.withCount(
                  2,
                  QueryBuilder.bind(
                      RegisteredType.class,
                      new ConfigFactory(1)))));
  }

  @Override
  public void accept(Object value, Object unused) {
    throw ExceptionFactory.forValue(value);
  }
}
