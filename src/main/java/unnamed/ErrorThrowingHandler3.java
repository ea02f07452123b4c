/*
 * Shared listener whose accept never returns normally: it throws the exception that
 * ExceptionFactory builds from the first argument.
 */
package unnamed;

public final class ErrorThrowingHandler3 implements EventListener2 {
    public static final ErrorThrowingHandler3 INSTANCE = new ErrorThrowingHandler3();

    static {
        // Runs once at class load, and its result is not kept.
        StringFormatter.finish(StringFormatter.appendType(RegisteredType.class, StringFormatter.appendIndex(4, StringFormatter.appendType(RegisteredType.class, StringFormatter.appendIndex(3, StringFormatter.appendType(RegisteredType.class, StringFormatter.appendIndex(2, StringFormatter.appendType(RegisteredType.class, new ConfigFactory(1)))))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
