// Stand-in for the media library's exception for malformed media data.
package unnamed;

import java.io.IOException;

public class DataException extends IOException {
    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
