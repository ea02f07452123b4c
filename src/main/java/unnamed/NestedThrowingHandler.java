/*
 * Shared listener whose accept throws the failure that ExceptionFactory builds from its first
 * argument; the second argument is not read. When the class initializes, a static block builds a
 * query that binds RegisteredType at eight levels: ConfigFactory(1) sits innermost, and wrap
 * levels 2 through 8 go around it.
 */
package unnamed;

public final class NestedThrowingHandler implements EventListener2 {

    public static final NestedThrowingHandler INSTANCE = new NestedThrowingHandler();

    @Override
    public final void accept(Object t, Object u) {
        throw ExceptionFactory.newFailure(t);
    }

    static {
        Class cls = RegisteredType.class;
        Class cls2 = RegisteredType.class;
        Class cls3 = RegisteredType.class;
        Class cls4 = RegisteredType.class;
        Class cls5 = RegisteredType.class;
        Class cls6 = RegisteredType.class;
        Class cls7 = RegisteredType.class;
        // Runs once, after INSTANCE is created because that field is declared first. The value
        // that build returns is not kept.
        QueryBuilder.build(
                QueryBuilder.bind(RegisteredType.class, QueryBuilder.wrap(8,
                QueryBuilder.bind(cls7, QueryBuilder.wrap(7,
                QueryBuilder.bind(cls6, QueryBuilder.wrap(6,
                QueryBuilder.bind(cls5, QueryBuilder.wrap(5,
                QueryBuilder.bind(cls4, QueryBuilder.wrap(4,
                QueryBuilder.bind(cls3, QueryBuilder.wrap(3,
                QueryBuilder.bind(cls2, QueryBuilder.wrap(2,
                QueryBuilder.bind(cls, new ConfigFactory(1))
                )))))))))))))));
    }
}
