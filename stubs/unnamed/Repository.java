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

    // The queries' registered listeners (a query's addListener schedules the registration here). With no
    // server and no cache, no data ever reaches them.
    public final java.util.ArrayList<AddRequest> eventCallbacks = new java.util.ArrayList<>();

    public void addEventCallback(AddRequest request) {
        if (!request.detached.get()) {
            eventCallbacks.add(request);
        }
    }

    // A failed write is logged with its path; a successful one (null error) says nothing.
    public void warnIfWriteFailed(String writeType, Object path, SyncError error) {
        if (error != null && error.code != SyncError.DATA_STALE && error.code != SyncError.WRITE_CANCELED) {
            android.util.Log.w("RepoOperation", writeType + " at " + path + " failed: " + error.message);
        }
    }

    // The write's listener, if any, is told the outcome on the repository's thread.
    public void callOnComplete(Object listener, Object path, SyncError error) {
        if (listener instanceof WriteCompletionListener) {
            scheduleNow(() -> ((WriteCompletionListener) listener).onComplete(error, path));
        }
    }

    // Puts sent and not yet answered, by write id, and the connection's logger. No put is ever sent here.
    public final java.util.HashMap pendingPuts = new java.util.HashMap();
    public MultiTypeHolder4 logger;

    // After a put's answer the connection may go idle; there is no connection here to close.
    public void finishWrite() {
    }
}
