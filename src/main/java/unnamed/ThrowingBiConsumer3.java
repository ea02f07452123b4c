/*
 * Shared listener whose accept never returns normally: it throws the exception that
 * ExceptionFactory builds from the first argument and ignores the second. Loading the class also
 * registers RegisteredType with QueryBuilder.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements EventListener2 {
    public static final ThrowingBiConsumer3 INSTANCE;

    static {
        INSTANCE = new ThrowingBiConsumer3();
        Class<RegisteredType> registeredType = RegisteredType.class;
        QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, QueryBuilder.withFlags(2, QueryBuilder.bind(registeredType, new ConfigFactory(1)))));
    }

    @Override
    public final void accept(Object value, Object other) {
        throw ExceptionFactory.create(value);
    }
}
