/*
 * Singleton EventListener2 whose accept always throws an exception built from its first argument;
 * loading the class runs a chained registration for RegisteredType.
 */
package unnamed;

public final class ThrowingStub implements EventListener2 {
    public static final ThrowingStub INSTANCE = new ThrowingStub();

    static {
        Class<RegisteredType> cls = RegisteredType.class;
        QueryBuilder.w(QueryBuilder.r(cls, QueryBuilder.t(3, QueryBuilder.r(cls, QueryBuilder.t(2, QueryBuilder.r(RegisteredType.class, new ConfigFactory(1)))))));
    }

    @Override // unnamed.EventListener2
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.h(obj);
    }
}
