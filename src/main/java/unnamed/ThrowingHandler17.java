/*
 * A singleton EventListener2 whose accept throws the exception ExceptionFactory.create builds from
 * its first argument; loading the class also registers a nested QueryBuilder chain.
 */
package unnamed;

public final class ThrowingHandler17 implements EventListener2 {
  public static final ThrowingHandler17 INSTANCE;

  @Override
  public final void accept(Object xp, Object source) {
    throw ExceptionFactory.create(xp);
  }

  static {
    INSTANCE = new ThrowingHandler17();
    QueryBuilder.register(QueryBuilder.forType(Annotated.class, QueryBuilder.atIndex(3, QueryBuilder.forType(Annotated.class, QueryBuilder.atIndex(2, QueryBuilder.forType(Annotated.class, new ArgumentFactory(1)))))));
  }
}
