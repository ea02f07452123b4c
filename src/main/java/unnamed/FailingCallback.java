/*
 * Listener whose accept always throws what ExceptionFactory.create builds from its first argument;
 * loading the class creates INSTANCE and runs one QueryBuilder registration.
 */
package unnamed;

public final class FailingCallback implements EventListener2 {
    public static final FailingCallback INSTANCE;

    static {
        INSTANCE = new FailingCallback();
        QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, QueryBuilder.repeat(2, QueryBuilder.bind(RegisteredType.class, new ConfigFactory(1)))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
