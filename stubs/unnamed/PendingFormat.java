// Stand-in for ExoPlayer's media metrics pending format: a track's format, the reason it changed and its session.
package unnamed;

public class PendingFormat {
    public final byte reason;
    public final TrackFormat format;
    public final String sessionId;

    public PendingFormat(byte reason, TrackFormat format, String sessionId, boolean unused) {
        this.reason = reason;
        this.format = format;
        this.sessionId = sessionId;
    }
}
