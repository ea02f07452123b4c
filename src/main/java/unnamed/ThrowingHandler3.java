/*
 * Shared listener whose accept throws the failure built from its first argument. When the class
 * initializes, a static block builds a query binding RegisteredType three times, with wrap levels
 * 3 and 2 around ConfigFactory(1).
 */
package unnamed;

public final class ThrowingHandler3 implements EventListener2 {

    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    @Override
    public final void accept(Object t, Object u) {
        throw ExceptionFactory.newFailure(t);
    }

    static {
        Class cls = RegisteredType.class;
        Class cls2 = RegisteredType.class;
        QueryBuilder.build(QueryBuilder.bind(RegisteredType.class, QueryBuilder.wrap(3, QueryBuilder.bind(cls2, QueryBuilder.wrap(2, QueryBuilder.bind(cls, new ConfigFactory(1)))))));
    }
}
