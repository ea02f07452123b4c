// Stand-in for ExoPlayer's media metrics listener: the session tracker, the formats waiting to be reported per track
// type, and the last batch of player events it was told.
package unnamed;

public class MetricsListener {
    public final SessionTracker sessionTracker = new SessionTracker();
    public PendingFormat pendingVideoFormat;
    public PendingFormat pendingAudioFormat;
    public PendingFormat pendingTextFormat;
    public PlaybackSession player;
    public PlaybackEvents lastEvents;

    public void onEvents(PlaybackSession player, PlaybackEvents events) {
        this.player = player;
        this.lastEvents = events;
    }
}
