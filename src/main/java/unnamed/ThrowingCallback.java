/*
 * Shared singleton listener whose accept always throws the exception built by
 * ExceptionFactory.unsupported for the given value; class initialization registers configuration
 * for RegisteredType.
 */
package unnamed;

public final class ThrowingCallback implements EventListener2 {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        Class<RegisteredType> type = RegisteredType.class;
        QueryBuilder.register(QueryBuilder.annotate(RegisteredType.class, QueryBuilder.withTag(2, QueryBuilder.annotate(type, new ConfigFactory(1)))));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.unsupported(value);
    }
}
