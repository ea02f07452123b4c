// Stand-in for the media library's I/O failure (renamed): a connection that could not be opened.
package unnamed;

import java.io.IOException;

public class ConnectionFailureException extends IOException {
    public ConnectionFailureException(String message) {
        super(message);
    }
}
