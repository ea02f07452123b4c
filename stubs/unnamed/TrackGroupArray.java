// Stand-in for ExoPlayer's TrackGroupArray (the track groups a period exposes).
package unnamed;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray(new Object[0]);

    public final Object[] groups;
    public final int length;

    public TrackGroupArray(Object[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }
}
