/*
 * Records each throttle toggle on the config holder. Throttling cancels the fetcher, while
 * unthrottling reschedules it if the holder is ready.
 */
package unnamed;

public final class TimerCallback implements ToggleCallback {

    public final RemoteConfigHolder timer;
    public final RemoteFetcher listener;

    public TimerCallback(RemoteConfigHolder remoteConfigHolder, RemoteFetcher timerListener, ConfigStorage configToken) {
        this.timer = remoteConfigHolder;
        this.listener = timerListener;
    }

    @Override
    public final void onToggle(boolean throttled) {
        this.timer.throttled = throttled;
        if (throttled) {
            this.listener.cancel();
        } else if (this.timer.isReady()) {
            // The delay is lastFetchMillis minus the current time, so it is negative once that
            // time has passed. For example, a time 1000 ms ago gives -1000.
            this.listener.schedule(this.timer.lastFetchMillis - System.currentTimeMillis());
        }
    }
}
