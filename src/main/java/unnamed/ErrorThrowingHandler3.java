package unnamed;

public final class ErrorThrowingHandler3 implements EventListener2 {
    /**
     * Shared stateless instance.
     */
    public static final ErrorThrowingHandler3 INSTANCE = new ErrorThrowingHandler3();

    static {
        Class<RegisteredType> type1 = RegisteredType.class;
        Class<RegisteredType> type2 = RegisteredType.class;
        Class<RegisteredType> type3 = RegisteredType.class;
        StringFormatter.finish(StringFormatter.appendType(RegisteredType.class, StringFormatter.appendIndex(4, StringFormatter.appendType(type3, StringFormatter.appendIndex(3, StringFormatter.appendType(type2, StringFormatter.appendIndex(2, StringFormatter.appendType(type1, new ConfigFactory(1)))))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Always throws. The exception is built from first alone; second is ignored.
        throw ExceptionFactory.create(first);
    }
}
