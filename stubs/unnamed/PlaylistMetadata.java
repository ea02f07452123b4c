// Stand-in for ExoPlayer's playlist MediaMetadata: the playlist's title.
package unnamed;

public final class PlaylistMetadata {
    public final CharSequence title;

    public PlaylistMetadata(CharSequence title) {
        this.title = title;
    }
}
