/*
 * Runnable that passes one media-metrics TrackChangeEvent to the owner's playback session when
 * run, so the report can be posted to another thread.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeRunnable implements Runnable {
    public final PlaybackMetrics owner;
    public final TrackChangeEvent event;

    public TrackChangeRunnable(PlaybackMetrics owner, TrackChangeEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        owner.playbackSession.reportTrackChangeEvent(event);
    }
}
