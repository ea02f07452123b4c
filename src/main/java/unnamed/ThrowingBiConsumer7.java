/*
 * Listener whose accept always throws the exception ExceptionFactory builds from the first
 * argument. Loading the class registers a factory with QueryBuilder.
 */
package unnamed;

public final class ThrowingBiConsumer7 implements EventListener2 {
    public static final ThrowingBiConsumer7 INSTANCE = new ThrowingBiConsumer7();

    static {
        QueryBuilder.register(QueryBuilder.create(Lambda.class, new ConfigFactory(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
