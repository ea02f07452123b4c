/*
 * Posts rotation tasks to a shared ScheduledExecutorService while a running flag is set. Each
 * scheduleRotation call submits one TaskRunnable3 that carries the period. A rejected submission
 * is logged instead of being passed to the caller.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RotationProvider {
    public final ClickAction rotationSource;
    public final ScheduledExecutorService executor;
    public final AtomicBoolean running;

    public RotationProvider(ClickAction rotationSource, ScheduledExecutorService executor) {
        // Calling getClass makes a null rotationSource fail here with a NullPointerException
        // instead of later.
        rotationSource.getClass();
        this.rotationSource = rotationSource;
        this.executor = executor;
        this.running = new AtomicBoolean(true);
    }

    public final void scheduleRotation(int period) {
        // running starts true and is never cleared in this class; when it is false, the request is
        // silently dropped.
        if (!running.get()) {
            return;
        }

        try {
            executor.execute(new TaskRunnable3(this, period, (byte)8));
        } catch (RejectedExecutionException e) {
            AppLog.log(5, "RotationProvider");
        }
    }
}
