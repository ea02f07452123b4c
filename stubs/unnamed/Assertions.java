// Stand-in for the realtime database's hard assertion: a broken internal rule stops with an AssertionError.
package unnamed;

public final class Assertions {
    public static void fail(String message) {
        throw new AssertionError("hardAssert failed: " + message);
    }

    // A rule that must hold; the message is formatted with the arguments when it does not.
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            fail(String.format(format, args));
        }
    }
}
