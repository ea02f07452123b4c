// Stand-in for zip4j's ZipException.
package unnamed;

import java.io.IOException;

public class ZipException extends IOException {
    public ZipException(String message) {
        super(message);
    }
}
