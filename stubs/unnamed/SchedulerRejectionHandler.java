// Stand-in for the renamed rejection handler of the reactive schedulers: a task refused after shutdown is dropped and
// logged.
package unnamed;

import android.util.Log;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class SchedulerRejectionHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        Log.w("Scheduler", "Task rejected: " + r);
    }
}
