// Stand-in for Media3's MediaMetadata (renamed): the end-of-game ad passes the empty metadata.
package unnamed;

public final class MediaDetails {
    public static final MediaDetails EMPTY = new MediaDetails();
}
