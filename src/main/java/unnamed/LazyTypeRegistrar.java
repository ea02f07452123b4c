/*
 * Provides one shared EventListener2 whose static initializer registers, through QueryBuilder, a
 * RegisteredType binding chain wrapping ConfigFactory(1) at indexes 2, 3 and 4.
 */
package unnamed;

public final class LazyTypeRegistrar implements EventListener2 {
    public static final LazyTypeRegistrar INSTANCE = new LazyTypeRegistrar();

    static {
        QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, QueryBuilder.atIndex(4, QueryBuilder.bind(RegisteredType.class, QueryBuilder.atIndex(3, QueryBuilder.bind(RegisteredType.class, QueryBuilder.atIndex(2, QueryBuilder.bind(RegisteredType.class, new ConfigFactory(1)))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Any call to accept throws the exception built from its first argument.
        throw ExceptionFactory.unexpected(obj);
    }
}
