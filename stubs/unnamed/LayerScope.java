// Stand-in for ExoPlayer's AnalyticsListener: what the player's analytics events are sent to (PlaybackMetrics is one).
package unnamed;

public interface LayerScope {
}
