// Stand-in for the media library's parser exception: the subtitle data is not in the expected format.
package unnamed;

import java.io.IOException;

public class SubtitleParseException extends IOException {
    public SubtitleParseException(String message) {
        super(message);
    }
}
