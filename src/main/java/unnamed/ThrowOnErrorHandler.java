/*
 * An error listener whose single INSTANCE always throws. The class initializer builds a nested
 * query of FieldTag types with indices 5 down to 1 and discards the result.
 */
package unnamed;

public final class ThrowOnErrorHandler implements EventListener2 {
    public static final ThrowOnErrorHandler INSTANCE = new ThrowOnErrorHandler();

    static {
        QueryBuilder.build(QueryBuilder.withType(FieldTag.class,
                QueryBuilder.withIndex(5, QueryBuilder.withType(FieldTag.class,
                        QueryBuilder.withIndex(4, QueryBuilder.withType(FieldTag.class,
                                QueryBuilder.withIndex(3, QueryBuilder.withType(FieldTag.class,
                                        QueryBuilder.withIndex(2, QueryBuilder.withType(FieldTag.class,
                                                new FieldTagImpl(1)))))))))));
    }

    /**
     * Always throws the first argument wrapped by ExceptionFactory; the second argument is
     * ignored.
     */
    @Override
    public final void accept(Object error, Object other) {
        throw ExceptionFactory.wrap(error);
    }
}
