// Stand-in for the image header reader's error when the stream ends before the bytes it needs.
package unnamed;

import java.io.IOException;

public class StreamEndException extends IOException {
    public StreamEndException() {
        super("Unexpectedly reached end of a file");
    }
}
