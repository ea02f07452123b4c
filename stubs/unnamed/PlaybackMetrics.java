// Stand-in for ExoPlayer's MediaMetricsListener: the platform playback session it reports to,
// its mode, and bytes and time by category.
package unnamed;

import android.media.metrics.PlaybackSession;
import java.util.HashMap;

public class PlaybackMetrics implements LayerScope {
    public PlaybackSession playbackSession;
    public boolean singleMode;
    public int mode;
    public final HashMap<String, Long> bytesByCategory = new HashMap<>();
    public final HashMap<String, Long> durationByCategory = new HashMap<>();
    // The playback sessions by media period, whose ids key the categories above.
    public final SessionKeys keyProvider = new SessionKeys();
}
