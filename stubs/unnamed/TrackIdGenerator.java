// Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator: hands out track ids and their format ids.
package unnamed;

public final class TrackIdGenerator {
    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this("", firstTrackId, trackIdIncrement);
    }

    public TrackIdGenerator(String prefix, int firstTrackId, int trackIdIncrement) {
        this.prefix = prefix.isEmpty() ? "" : prefix + "/";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        formatId = prefix + trackId;
    }

    /**
     * Only checks that generateNewId ran and returns nothing, unlike ExoPlayer's getTrackId, which
     * also returns the current id.
     */
    public void generateTrackId() {
        checkInitialized();
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
