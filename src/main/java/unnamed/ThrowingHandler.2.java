package unnamed;

// Handler that always throws an exception built from the given value.
public final class ThrowingHandler implements BiHandler {
    /**
     * Shared instance; the class has no state.
     */
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        QueryBuilder.build(QueryBuilder.ofType(Annotated.class, QueryBuilder.atIndex(3,
                                QueryBuilder.ofType(Annotated.class, QueryBuilder.atIndex(2,
                                        QueryBuilder.ofType(Annotated.class, new ArgumentFactory(1))))))
        );
    }

    @Override
    public final void handle(Object provider, Object other) {
        // The second argument is ignored, and this never returns normally.
        throw ExceptionFactory.create(provider);
    }
}
