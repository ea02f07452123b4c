// Stand-in for the support library's fragment transaction check: an operation on a fragment that another
// manager holds fails.
package unnamed;

public final class FragmentErrors {
    private FragmentErrors() {
    }

    public static void fail(HostFragment fragment, String message) {
        throw new IllegalStateException(message + fragment + " is already attached to a FragmentManager.");
    }
}
