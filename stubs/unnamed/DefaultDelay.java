// Stand-in for kotlinx coroutines' DefaultDelay (renamed): delays run on one shared timer thread.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Both kinds of delay go to one shared single-thread daemon scheduler; the returned handle cancels
 * a pending task but does not interrupt one already running.
 */
public final class DefaultDelay implements DelayedDispatcher {
    public static final DefaultDelay INSTANCE = new DefaultDelay();
    public final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public DelayHandle scheduleOnDelay(long delayMillis, Runnable runnable, TaskContext context) {
        final ScheduledFuture future = timer.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }

    @Override
    public void scheduleResume(long delayMillis, final PendingContinuation continuation) {
        timer.schedule(() -> continuation.dispatchResume(null), delayMillis, TimeUnit.MILLISECONDS);
    }
}
