// Stand-in for the image metadata library's byte-ordered input stream (renamed): reads from a stream and keeps the
// position reached.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BaseOrderedInputStream extends InputStream {
    public final DataInputStream inputStream;
    // the same stream, under the name that the media data source reads it by
    public final InputStream input;
    public int position;

    public BaseOrderedInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public BaseOrderedInputStream(InputStream stream) {
        this.inputStream = new DataInputStream(stream);
        this.input = inputStream;
    }

    @Override
    public int read() throws IOException {
        int b = inputStream.read();
        if (b >= 0) {
            position++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = inputStream.read(buffer, offset, length);
        if (read > 0) {
            position += read;
        }
        return read;
    }

    @Override
    public int available() throws IOException {
        return inputStream.available();
    }

    // Skips exactly count bytes, or fails at the end of the stream.
    public void skipBytes(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            int n = (int) inputStream.skip(count - skipped);
            if (n <= 0) {
                if (inputStream.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                n = 1;
            }
            skipped += n;
        }
        position += skipped;
    }
}
