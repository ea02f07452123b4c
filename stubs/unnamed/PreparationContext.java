// Stand-in for the media player's track id generator (ExoPlayer TsPayloadReader.TrackIdGenerator) under its shrunk
// name: begin() moves to the next track id, commit() makes it the current one.
package unnamed;

public class PreparationContext {
    public final int firstId;
    public final int idIncrement;
    public int nextId;
    public int trackId = -1;
    public String formatId;

    public PreparationContext(int firstId, int idIncrement) {
        this.firstId = firstId;
        this.idIncrement = idIncrement;
        this.nextId = firstId;
    }

    public void begin() {
        nextId = trackId == -1 ? firstId : trackId + idIncrement;
    }

    public void commit() {
        trackId = nextId;
    }

    // begin and commit in one step; the format id is the track id as text.
    public void nextId() {
        begin();
        commit();
        formatId = String.valueOf(trackId);
    }

    public void checkInitialized() {
        if (trackId == -1) throw new IllegalStateException("nextId() must be called before the ids are read.");
    }
}
