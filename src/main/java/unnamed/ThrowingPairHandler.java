/*
 * An EventListener2 that throws on every accept, using an exception built from the key; the value
 * is ignored.
 */
package unnamed;

public final class ThrowingPairHandler implements EventListener2 {
    @Override
    public final void accept(Object key, Object value) {
        throw ExceptionFactory.create(key);
    }

    public ThrowingPairHandler() {
    }

    static {
        // Static initializers run in source order, so this binding and install run once, before
        // INSTANCE is assigned.
        Class backendRegistryBuilder = RegisteredType.class;
        Object handleDecorator = QueryBuilder.wrap(2, QueryBuilder.bind(backendRegistryBuilder, new ConfigFactory(1)));
        Class runtimeExceptionHandler = RegisteredType.class;
        QueryBuilder.install(QueryBuilder.bind(runtimeExceptionHandler, handleDecorator));
    }

    public static final ThrowingPairHandler INSTANCE = new ThrowingPairHandler();
}
