/*
 * Lazily builds one process-wide scheduler that posts to the main thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public abstract class SchedulerHolder {

    public static volatile OutputConfig scheduler;
    public static final KindDispatcher sentinel = new KindDispatcher((byte) 0);

    public static ScheduledExecutorService getScheduler() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once set,
        // and the second check under the lock stops two threads from each building a scheduler.
        if (scheduler != null) {
            return scheduler;
        }

        synchronized (SchedulerHolder.class) {
            if (scheduler == null) {
                scheduler = new OutputConfig(new Handler(Looper.getMainLooper()));
            }
        }

        return scheduler;
    }
}
