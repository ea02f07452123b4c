/*
 * Builds a RemoteFetcher and a ConfigStorage and registers a TimerCallback for both with the
 * app-wide foreground tracker. Its volatile fields keep the fetch time, failure count and flags
 * that isReady combines.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class RemoteConfigHolder {

    public final RemoteFetcher remoteFetcher;
    public final ConfigStorage storage;
    public volatile long lastFetchMillis;
    public volatile int failureCount;
    public volatile boolean throttled;
    public volatile boolean initialized;

    public RemoteConfigHolder(Context context, AppCheckTokenManager appCheckTokenManager, Executor executor, ScheduledExecutorService scheduledExecutorService) {

        Preconditions3.checkNotNull(context);

        RemoteFetcher remoteFetcher = new RemoteFetcher(appCheckTokenManager, executor, scheduledExecutorService);
        ConfigStorage storage = new ConfigStorage((byte) 0x7);

        this.remoteFetcher = remoteFetcher;
        this.storage = storage;
        // -1 means no fetch time has been recorded yet, and isReady reports false until it
        // changes.
        this.lastFetchMillis = -1L;

        // The tracker is initialised with the application context before the listener is added to
        // its instance.
        AppForegroundTracker.init((Application) context.getApplicationContext());
        AppForegroundTracker.instance.addListener(new TimerCallback(this, remoteFetcher, storage));
    }

    public final boolean isReady() {
        // True only when all four hold: initialized, not throttled, failureCount above 0 and a
        // recorded fetch time.
        return initialized && !throttled && failureCount > 0 && lastFetchMillis != -1L;
    }
}
