/*
 * Holds a one-thread scheduled executor, wrapped so callers can't reconfigure it by casting, and a
 * slot for the scheduled task, empty at first.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class SingleThreadScheduler {
    public final ScheduledExecutorService executor;
    public ScheduledFuture scheduledTask;

    public SingleThreadScheduler() {
        executor = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
        scheduledTask = null;
    }

}
