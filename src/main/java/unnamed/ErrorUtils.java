package unnamed;

/**
 * Throws or wraps errors for the callers: checked exceptions become unchecked ones, so a caller
 * can pass them on from code that declares none.
 */
public final class ErrorUtils {

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void rethrow(Throwable e) {
        throw new RuntimeException(e);
    }

    // The errors that no code can recover from (the machine's, a class's linkage) are thrown on at once.
    public static void throwIfFatal(Throwable e) {
        FatalErrors.rethrowIfFatal(e);
    }

    public static void report(Throwable e) {
        throw new AssertionError(e);
    }

    public static void propagate(Throwable e) {
        throw new RuntimeException(e);
    }

    public static RuntimeException withMessage(RuntimeException e, String message) {
        RuntimeException withMessage = new IllegalStateException(message);
        withMessage.setStackTrace(e.getStackTrace());
        return withMessage;
    }
}
