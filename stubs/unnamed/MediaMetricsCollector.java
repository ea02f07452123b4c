// Stand-in for ExoPlayer's MediaMetricsListener as a network event reporter reaches it: the platform playback session.
package unnamed;

import android.media.metrics.PlaybackSession;

public class MediaMetricsCollector {
    public PlaybackSession playbackSession;
}
