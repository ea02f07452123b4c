// Stand-in for the realtime database's hard assertion: a broken internal rule stops with an AssertionError.
package unnamed;

public final class Assertions {
    public static void fail(String message) {
        throw new AssertionError("hardAssert failed: " + message);
    }
}
