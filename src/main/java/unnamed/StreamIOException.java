/*
 * An IOException subtype built from a message, optionally with a cause.
 */
package unnamed;

import java.io.IOException;

public class StreamIOException extends IOException {
    public StreamIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public StreamIOException(String message) {
        super(message);
    }
}
