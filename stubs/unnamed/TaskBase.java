// Stand-in for the measurement SDK's queued task: a Runnable that records its creation time (wall clock and elapsed)
// when built, run later on the measurement client's executor.
package unnamed;

import android.os.SystemClock;

public abstract class TaskBase implements Runnable {
    public final long creationTime;
    public final long creationElapsedTime;
    public final boolean reportErrors;
    public final AnalyticsHost host;
    // The creation times under the names that the measurement tasks read.
    public final long timestamp;
    public final long elapsedRealtime;

    public TaskBase(AnalyticsHost host, boolean reportErrors) {
        this.host = host;
        this.reportErrors = reportErrors;
        this.creationTime = System.currentTimeMillis();
        this.creationElapsedTime = SystemClock.elapsedRealtime();
        this.timestamp = creationTime;
        this.elapsedRealtime = creationElapsedTime;
    }

    // Called instead of run when the task is dropped: a task with a caller waiting answers it.
    public void cancel() {
    }
}
