/*
 * Stateless listener whose accept always throws the exception that
 * ExceptionFactory.unexpectedValue builds for the first argument; the second argument is ignored.
 * INSTANCE is the shared instance.
 */
package unnamed;

public final class ErrorConsumer implements EventListener2 {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object value, Object ignored) {
        throw ExceptionFactory.unexpectedValue(value);
    }

    static {
        QueryBuilder.build(QueryBuilder.withType(RegisteredType.class, QueryBuilder.withIndex(4, QueryBuilder.withType(RegisteredType.class, QueryBuilder.withIndex(3, QueryBuilder.withType(RegisteredType.class, QueryBuilder.withIndex(2, QueryBuilder.withType(RegisteredType.class, new ConfigFactory(1)))))))));
    }
}
