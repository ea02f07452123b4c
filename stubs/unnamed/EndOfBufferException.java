// Stand-in for the image loader's end-of-data exception: a header read ran past the data.
package unnamed;

import java.io.IOException;

public class EndOfBufferException extends IOException {
    public EndOfBufferException() {
        super("Unexpectedly reached end of the data");
    }
}
