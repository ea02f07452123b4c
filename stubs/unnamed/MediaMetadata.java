// Stand-in for ExoPlayer's MediaMetadata: title and artist of the playing item.
package unnamed;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata(null, null);

    public final CharSequence title;
    public final CharSequence artist;

    public MediaMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
