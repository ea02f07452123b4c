package unnamed;

public final class ExceptionRethrower implements EventListener2 {
    public static final ExceptionRethrower INSTANCE;

    @Override
    public final void accept(Object exception, Object data) {
        // Every call throws, and there is never a normal return.
        throw ExceptionFactory.create(exception);
    }

    static {
        Class<RegisteredType> anonymousListener = RegisteredType.class;
        INSTANCE = new ExceptionRethrower();

        // Registration runs once, when the class is first loaded.
        QueryBuilder.register(QueryBuilder.wrap(RegisteredType.class, QueryBuilder.tag(2,
                QueryBuilder.wrap(anonymousListener, new ConfigFactory(1)))));
    }
}
