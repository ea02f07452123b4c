/*
 * Closeable byte source offering bulk reads, total size, position, an end-of-stream check and
 * rewind.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface RandomAccessSource extends Closeable {
    int read(byte[] buffer, int offset, int length) throws IOException;

    long getSize();

    boolean isEndOfStream() throws IOException;

    void rewind();

    long getPosition();
}
