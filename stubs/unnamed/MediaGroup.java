// Stand-in for ExoPlayer's TrackGroup: the tracks of one selection group.
package unnamed;

public class MediaGroup {
    public final int length;
    public final Format[] formats;

    public MediaGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
