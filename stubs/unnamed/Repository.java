// Stand-in for the realtime database's repository: runs its work in order on its own thread.
// There is no server here, so nothing is ever synced.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Repository {
    public final ExecutorService runLoop = Executors.newSingleThreadExecutor();

    public void scheduleNow(Runnable task) {
        runLoop.execute(task);
    }
}
