// Stand-in for the zip library's exception for a file that cannot be read as a zip.
package unnamed;

import java.io.IOException;

public class ZipReadException extends IOException {
    public ZipReadException(String message) {
        super(message);
    }

    public ZipReadException(String message, Throwable cause) {
        super(message, cause);
    }

    public ZipReadException(Throwable cause) {
        super(cause);
    }
}
