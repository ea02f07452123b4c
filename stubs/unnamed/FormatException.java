// Stand-in for the media library's I/O failure (renamed): input in a format that the reader does not understand.
package unnamed;

import java.io.IOException;

public class FormatException extends IOException {
    public FormatException(String message) {
        super(message);
    }
}
