// Stand-in for the state-check helpers of the shrunk libraries (Play services, androidx, media).
package unnamed;

public final class StateChecks {

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    // Called where the state is already known to be wrong.
    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
