/*
 * Shared listener whose accept always throws the exception built from the continuation. Loading
 * the class first registers a TypeHandler for RegisteredType with QueryBuilder.
 */
package unnamed;

public final class ThrowingConsumer3 implements EventListener2 {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        QueryBuilder.register(QueryBuilder.entry(RegisteredType.class, new TypeHandler(1)));
    }

    @Override
    public final void accept(Object continuation, Object key) {
        throw ExceptionFactory.newException(continuation);
    }
}
