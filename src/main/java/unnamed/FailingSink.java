package unnamed;

public final class FailingSink implements PairListener {
    public static final FailingSink INSTANCE = new FailingSink();

    /**
     * Always throws the exception built from the first argument; the second argument is ignored.
     */
    @Override
    public final void onError(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        // The registration runs once, during class initialization.
        StringFormatter.register(StringFormatter.bind(RegisteredType.class, StringFormatter.mapIndex(3, StringFormatter.bind(RegisteredType.class, StringFormatter.mapIndex(2, StringFormatter.bind(RegisteredType.class, new ConfigFactory(1)))))));
    }
}
