// Stand-in for the internal assertion helper of the Firestore SDK (also the base of its watch changes).
package unnamed;

public class ArgumentChecker {

    public static void check(boolean condition, String message, Object... args) {
        if (!condition) {
            fail(message, args);
        }
    }

    public static void checkState(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public static AssertionError fail(String message, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
    }

    public static AssertionError report(String message, Object... args) {
        return fail(message, args);
    }
}
