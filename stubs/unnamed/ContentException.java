// Stand-in for ExoPlayer's malformed content error (ParserException's content case).
package unnamed;

import java.io.IOException;

public class ContentException extends IOException {
    public ContentException(String message) {
        super(message);
    }
}
