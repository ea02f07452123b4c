// Stand-in for the image library's recyclable buffered stream: marks the start so the header can
// be read and the stream reset; flush fixes the mark limit to the buffer already filled.
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class MarkableStream extends BufferedInputStream {
    public final StreamOptions options;

    public MarkableStream(InputStream in, StreamOptions options) {
        super(in, 64 * 1024);
        this.options = options;
    }

    public synchronized void flush() {
        marklimit = buf.length;
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
