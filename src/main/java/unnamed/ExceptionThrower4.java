/*
 * Shared listener whose accept always throws the exception ExceptionFactory builds from its first
 * argument, ignoring the second. Loading the class registers a nested QueryBuilder description for
 * RegisteredType, built around ConfigFactory(1) and a count of 2.
 */
package unnamed;

public final class ExceptionThrower4 implements EventListener2 {
  public static final ExceptionThrower4 INSTANCE = new ExceptionThrower4();

  static {
    Class<RegisteredType> type = RegisteredType.class;
    QueryBuilder.register(QueryBuilder.forType(
                           type,
                           QueryBuilder.withCount(
                                   2,
                                   QueryBuilder.forType(
                                           type,
                                           new ConfigFactory(1)))));
  }

  @Override
  public final void accept(Object obj1, Object obj2) {
    throw ExceptionFactory.createException(obj1);
  }
}
