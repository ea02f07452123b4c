// Stand-in for Guava's unreachable-branch helper (renamed): reaching it is an error.
package unnamed;

public final class FailureHelper {
    public static void unreachable() {
        throw new AssertionError();
    }
}
