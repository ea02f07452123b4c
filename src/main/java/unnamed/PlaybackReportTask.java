/*
 * Wraps one PlaybackStateEvent and, when run, reports it to the playback session held by the given
 * PlaybackMetrics, so the report can be handed to any executor or thread as a Runnable.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackReportTask implements Runnable {
    public final PlaybackMetrics metrics;
    public final PlaybackStateEvent event;

    public PlaybackReportTask(PlaybackMetrics metrics, PlaybackStateEvent event) {
        this.metrics = metrics;
        this.event = event;
    }

    @Override
    public final void run() {
        PlaybackMetrics metrics = this.metrics;
        metrics.playbackSession.reportPlaybackStateEvent(this.event);
    }
}
