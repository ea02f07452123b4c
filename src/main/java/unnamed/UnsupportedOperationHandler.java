/*
 * Rejects every event: accept throws whatever ExceptionFactory.create builds from the first
 * argument and ignores the second. The static initializer runs before INSTANCE is assigned. It
 * registers RegisteredType seven times, wrapping each result in the next tag, then builds the
 * final chain.
 */
package unnamed;

public final class UnsupportedOperationHandler implements EventListener2 {
    static {
        // Registers the type, wrapping it in tags 2 through 7, then builds the result
        NodeProvider base = QueryBuilder.register(RegisteredType.class, new ConfigFactory(1));

        // Each call feeds the previous registration's result back in, so the order of tags 2
        // through 7 decides the nesting.
        base = QueryBuilder.register(RegisteredType.class,
                QueryBuilder.tagged(2, base));

        base = QueryBuilder.register(RegisteredType.class, QueryBuilder.tagged(3, base));

        base = QueryBuilder.register(RegisteredType.class, QueryBuilder.tagged(4, base));

        base = QueryBuilder.register(RegisteredType.class, QueryBuilder.tagged(5, base));

        base = QueryBuilder.register(RegisteredType.class, QueryBuilder.tagged(6, base));

        base = QueryBuilder.register(RegisteredType.class, QueryBuilder.tagged(7, base));

        QueryBuilder.build(base);
    }

    public static final UnsupportedOperationHandler INSTANCE = new UnsupportedOperationHandler();

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
