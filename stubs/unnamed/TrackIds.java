// Stand-in for the media player's track id generator (ExoPlayer TrackIdGenerator) under another shrunk name.
package unnamed;

public class TrackIds extends PreparationContext {
    public TrackIds(int firstId, int idIncrement) {
        super(firstId, idIncrement);
    }
}
