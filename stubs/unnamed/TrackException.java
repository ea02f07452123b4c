// Stand-in for a renamed media library I/O failure that reading or writing sample data may throw.
package unnamed;

import java.io.IOException;

public class TrackException extends IOException {
    public TrackException(String message) {
        super(message);
    }
}
