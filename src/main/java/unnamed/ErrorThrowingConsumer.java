/*
 * Shared consumer whose accept always throws the exception ExceptionFactory builds from its first
 * argument, ignoring the second; class loading also runs a QueryBuilder registration.
 */
package unnamed;

public final class ErrorThrowingConsumer implements EventListener2 {
    public static final ErrorThrowingConsumer INSTANCE = new ErrorThrowingConsumer();

    static {
        QueryBuilder.register(QueryBuilder.addClass(Annotated.class, QueryBuilder.setLevel(2, QueryBuilder.addClass(Annotated.class, new ArgumentFactory(1)))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
