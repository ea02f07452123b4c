/*
 * Runnable that, when run, reports the NetworkEvent captured at construction to the collector's
 * playback session.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

/**
 * Reports a network event.
 */
public final class NetworkEventReporter implements Runnable {
    public final MediaMetricsCollector reporter;
    public final NetworkEvent event;

    public NetworkEventReporter(MediaMetricsCollector reporter, NetworkEvent event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public final void run() {
        NetworkEvent event = this.event;
        // Goes through the collector's playbackSession field, so that field must be set before run
        // is called.
        reporter.playbackSession.reportNetworkEvent(event);
    }
}
