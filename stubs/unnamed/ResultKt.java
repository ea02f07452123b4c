// Stand-in for the Kotlin runtime's ResultKt: a failed Result as a value, and the check that rethrows it.
package unnamed;

public final class ResultKt {
    public static Object createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }

    // A state machine resumed with a failure rethrows it at its resume point (unchecked, as in Kotlin).
    public static void throwOnFailure(Object value) {
        if (value instanceof ResultFailure) {
            ResultKt.<RuntimeException>rethrow(((ResultFailure) value).exception);
        }
    }

    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
