/*
 * Contract for a byte input that can be read, peeked, skipped, reset and opened as an InputStream;
 * every method except position may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ByteSource2 {
    int available() throws IOException;

    void close() throws IOException;

    InputStream createInputStream() throws IOException;

    byte peek() throws IOException;

    int position();

    int read(byte[] bArr, int i, int i2) throws IOException;

    void reset() throws IOException;

    long skip(long j) throws IOException;
}
