// Stand-in for ExoPlayer's MediaMetricsListener: playback session metrics; the members the code calls are not written yet.
package unnamed;

public class PlaybackMetrics {
}
