// Stand-in for the media library's exception for a data source that cannot be opened or read.
package unnamed;

import java.io.IOException;

public class SourceException extends IOException {
    public SourceException(String message) {
        super(message);
    }

    public SourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
