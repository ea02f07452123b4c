/*
 * Exposes one shared listener whose accept method always throws, and registers a query binding for
 * Annotated when the class first loads.
 */
package unnamed;

public final class ErrorThrowingHandler4 implements EventListener2 {
    public static final ErrorThrowingHandler4 INSTANCE = new ErrorThrowingHandler4();
    static {
        // Runs once during class initialization, so the registration happens the first time this
        // class, for example INSTANCE, is touched.
        QueryBuilder.register(QueryBuilder.bind(Annotated.class, QueryBuilder.wrap(2, QueryBuilder.bind(Annotated.class, new ArgumentFactory(1)))));
    }

    @Override
    public final void accept(Object event, Object subscriberEvent) {
        // The second argument is ignored, and the thrown value depends only on the event.
        throw ExceptionFactory.create(event);
    }
}
