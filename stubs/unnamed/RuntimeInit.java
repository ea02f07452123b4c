// Stand-in for a library's one-time runtime set-up, run when its first task source is made. The stand-in libraries
// here need none.
package unnamed;

public final class RuntimeInit {
    public static void ensureInitialized() {
    }
}
