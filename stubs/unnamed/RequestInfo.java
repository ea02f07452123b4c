// Stand-in for Media3's MediaItem.RequestMetadata (renamed): the end-of-game ad passes the empty
// request metadata.
package unnamed;

public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();
}
