// Stand-in for the renamed work processor of the shrunk work library copy: the runners of foreground and enqueued
// work by work spec id, and the runs (tokens) of each id, guarded by one lock.
package unnamed;

import java.util.HashMap;

public class WorkProcessor {
    public final Object lock = new Object();
    public final HashMap foregroundWorkMap = new HashMap();
    public final HashMap enqueuedWorkMap = new HashMap();
    public final HashMap workRuns = new HashMap();

    // Stops the runner if there is one; false when there was none.
    public static boolean stopRunner(WorkRunner runner) {
        if (runner == null) {
            return false;
        }
        runner.interrupt();
        return true;
    }
}
