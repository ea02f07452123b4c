// Stand-in for App Check's token refresher (DefaultTokenRefresher; its callers also name it TimerListener and
// RefreshScheduler): it asks the token manager for a new token when the refresh time comes, and after a failed
// refresh tries again later, waiting twice as long each time (30 seconds to 16 minutes).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RemoteFetcher {
    public static final long INITIAL_BACKOFF_MILLIS = 30000L;
    public static final long MAX_BACKOFF_MILLIS = 960000L;

    public final AppCheckTokenManager tokenManager;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public volatile ScheduledFuture<?> refreshTask;
    public volatile long backoffMillis = -1L;

    public RemoteFetcher(AppCheckTokenManager tokenManager, Executor executor, ScheduledExecutorService scheduler) {
        this.tokenManager = tokenManager;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    // Refreshes after the delay (at once when it is negative), in place of any refresh already scheduled.
    public void schedule(long delayMillis) {
        cancel();
        backoffMillis = -1L;
        refreshTask = scheduler.schedule(() -> executor.execute(this::refresh), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    public void cancel() {
        ScheduledFuture<?> task = refreshTask;
        if (task != null && !task.isDone()) {
            task.cancel(false);
        }
    }

    public void refresh() {
        tokenManager.getToken(true).addOnCompleteListener(executor, task -> {
            if (!task.isSuccessful() || ((TokenResult) task.getResult()).error != null) {
                retryAfterFailure();
            }
        });
    }

    public void retryAfterFailure() {
        cancel();
        backoffMillis = backoffMillis == -1L ? INITIAL_BACKOFF_MILLIS : Math.min(backoffMillis * 2, MAX_BACKOFF_MILLIS);
        refreshTask = scheduler.schedule(() -> executor.execute(this::refresh), backoffMillis, TimeUnit.MILLISECONDS);
    }
}
