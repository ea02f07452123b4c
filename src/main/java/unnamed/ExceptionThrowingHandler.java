/*
 * Shared listener whose accept throws ExceptionFactory.create of its first argument every time it
 * is called. Loading the class also registers a RegisteredType factory with QueryBuilder.
 */
package unnamed;

public final class ExceptionThrowingHandler implements EventListener2 {
    public static final ExceptionThrowingHandler INSTANCE = new ExceptionThrowingHandler();

    static {
        QueryBuilder.register(QueryBuilder.forType(RegisteredType.class, new ConfigFactory(1)));
    }

    @Override
    public void accept(Object error, Object unused) {
        throw ExceptionFactory.create(error);
    }
}
