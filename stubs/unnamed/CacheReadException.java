// Stand-in for ExoPlayer's cache read error (Cache.CacheException).
package unnamed;

import java.io.IOException;

public class CacheReadException extends IOException {
    public CacheReadException(String message) {
        super(message);
    }
}
