// Stand-in for the renamed internal-error check of the coroutine library.
package unnamed;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void fail() {
        throw new IllegalStateException("Unexpected coroutine thread-context state");
    }
}
