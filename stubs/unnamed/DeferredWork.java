// Stand-in for the Facebook SDK's deferred app-events work (run once the SDK is initialised). Nothing is deferred
// here: the work it runs (server calls for the app's settings) has no server to go to.
package unnamed;

public class DeferredWork {
    public static void runPending() {
    }
}
