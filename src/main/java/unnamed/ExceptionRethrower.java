package unnamed;

public final class ExceptionRethrower implements ErrorHandler {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    static {
        StringFormatter.register(StringFormatter.bind(ErrorModel.class, new IdentityMapper(1)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ErrorFactory.wrap(first);
    }
}
