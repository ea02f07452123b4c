/*
 * Singleton listener whose accept always throws what ExceptionFactory builds from its first
 * argument; loading the class first registers a QueryBuilder type entry.
 */
package unnamed;

public final class ThrowingCallback2 implements EventListener2 {
    public static final ThrowingCallback2 INSTANCE = new ThrowingCallback2();

    static {
        QueryBuilder.register(QueryBuilder.forType(RegisteredType.class, QueryBuilder.wrap(2, QueryBuilder.forType(RegisteredType.class, new ConfigFactory(1)))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
