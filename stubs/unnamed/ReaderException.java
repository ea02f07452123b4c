// Stand-in for the media library's exception for a chunk reader that cannot go on.
package unnamed;

import java.io.IOException;

public class ReaderException extends IOException {
    public ReaderException(String message) {
        super(message);
    }

    public ReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
