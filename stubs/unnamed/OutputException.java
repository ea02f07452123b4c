// Stand-in for a renamed media library I/O failure that reading or writing sample data may throw.
package unnamed;

import java.io.IOException;

public class OutputException extends IOException {
    public OutputException(String message) {
        super(message);
    }
}
