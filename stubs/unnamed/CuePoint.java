// Stand-in for the Matroska reader's cue point: a time in a track and the position of the cluster that holds it.
package unnamed;

public final class CuePoint {
    public final long timeUs;
    public final long clusterPosition;

    public CuePoint(long timeUs, long clusterPosition) {
        this.timeUs = timeUs;
        this.clusterPosition = clusterPosition;
    }
}
