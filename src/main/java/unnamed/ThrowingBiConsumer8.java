/*
 * Registers a QueryBuilder binding for RegisteredType at class load; accept always throws the
 * exception ExceptionFactory builds from its first argument.
 */
package unnamed;

public final class ThrowingBiConsumer8 implements EventListener2 {

    public static final ThrowingBiConsumer8 INSTANCE = new ThrowingBiConsumer8();

    static {
        QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, new ConfigFactory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
