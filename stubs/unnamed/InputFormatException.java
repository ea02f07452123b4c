// Stand-in for the media library's exception for input in a format the reader does not know.
package unnamed;

import java.io.IOException;

public class InputFormatException extends IOException {
    public InputFormatException(String message) {
        super(message);
    }

    public InputFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
