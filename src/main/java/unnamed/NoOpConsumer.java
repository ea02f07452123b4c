/*
 * Shared singleton consumer whose accept never returns normally, because it throws what
 * ExceptionFactory.unsupported builds for the object. Loading the class also registers a
 * RegisteredType binding with QueryBuilder.
 */
package unnamed;

public final class NoOpConsumer implements PairConsumer, EventListener2 {

    public static final NoOpConsumer INSTANCE;

    static {
        INSTANCE = new NoOpConsumer();
        QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, new KeyFormatter3(1)));
    }

    @Override
    public final void accept(Object object, Object callback) {
        throw ExceptionFactory.unsupported(object);
    }
}
