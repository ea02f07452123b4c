package unnamed;

public final class ThrowingHandler implements PairHandler, BiHandler, EventListener2 {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    // Registers a selector for RegisteredType when the class is loaded.
    static {
        Class<RegisteredType> type = RegisteredType.class;
        QueryBuilder.register(QueryBuilder.of(RegisteredType.class, QueryBuilder.times(2, QueryBuilder.of(type, new TypeSelector(1)))));
    }

    static {
        QueryBuilder.build(QueryBuilder.ofType(Annotated.class, QueryBuilder.atIndex(3,
                                QueryBuilder.ofType(Annotated.class, QueryBuilder.atIndex(2,
                                        QueryBuilder.ofType(Annotated.class, new ArgumentFactory(1))))))
        );
    }

    @Override
    public final void handle(Object value, Object extra) {
        // Never returns normally. The value is rethrown through ExceptionFactory, and extra is
        // ignored.
        throw ExceptionFactory.propagate(value);
    }

    /** As an encoder (TypeTag registers it): the value is refused the same way. */
    @Override
    public final void accept(Object value, Object context) {
        handle(value, context);
    }
}
