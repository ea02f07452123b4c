// Stand-in for ExoPlayer's TrackGroup: tracks of one selection group; the members the code calls are not written yet.
package unnamed;

public class MediaGroup {
}
