// Stand-in for App Check's token refresher (DefaultTokenRefresher; its callers also name it TimerListener and
// RefreshScheduler): it asks the token manager for a new token when the refresh time comes.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RemoteFetcher {
    public final AppCheckTokenManager tokenManager;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public volatile ScheduledFuture<?> refreshTask;

    public RemoteFetcher(AppCheckTokenManager tokenManager, Executor executor, ScheduledExecutorService scheduler) {
        this.tokenManager = tokenManager;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    // Refreshes after the delay (at once when it is negative), in place of any refresh already scheduled.
    public void schedule(long delayMillis) {
        cancel();
        refreshTask = scheduler.schedule(() -> executor.execute(this::refresh), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    public void cancel() {
        ScheduledFuture<?> task = refreshTask;
        if (task != null && !task.isDone()) {
            task.cancel(false);
        }
    }

    public void refresh() {
        tokenManager.getToken(true);
    }
}
