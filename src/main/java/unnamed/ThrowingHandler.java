package unnamed;

public final class ThrowingHandler implements PairHandler {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    // Registers a selector for RegisteredType when the class is loaded.
    static {
        Class<RegisteredType> type = RegisteredType.class;
        QueryBuilder.register(QueryBuilder.of(RegisteredType.class, QueryBuilder.times(2, QueryBuilder.of(type, new TypeSelector(1)))));
    }

    @Override
    public final void handle(Object value, Object extra) {
        // Never returns normally. The value is rethrown through ExceptionFactory, and extra is
        // ignored.
        throw ExceptionFactory.propagate(value);
    }
}
