// Stand-in for the I/O library's buffered source as its peek gives it (renamed): reads its upstream source through a
// buffer, big-endian; a source that ends too early throws EOFException. The shrunk callers declare no checked
// exceptions, so read errors pass through unchanged.
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class BufferPeek {
    public final Source upstream;
    public final BitWriter buffer = new BitWriter();

    public BufferPeek(Source upstream) {
        this.upstream = upstream;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    private boolean fill() {
        try {
            return upstream.read(buffer, 8192) != -1;
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    private void require(long count) {
        while (buffer.size < count) {
            if (!fill()) {
                throw sneaky(new EOFException());
            }
        }
    }

    public byte readByte() {
        require(1);
        return buffer.readBytes(1).data[0];
    }

    public int readInt() {
        require(4);
        return buffer.readInt();
    }

    public void skip(long count) {
        while (count > 0) {
            if (buffer.size == 0 && !fill()) {
                throw sneaky(new EOFException());
            }
            int n = (int) Math.min(count, buffer.size);
            buffer.readBytes(n);
            count -= n;
        }
    }

    public long read(BitWriter sink, long byteCount) {
        if (buffer.size == 0 && !fill()) {
            return -1;
        }
        int n = (int) Math.min(byteCount, buffer.size);
        sink.writeBlock(buffer.readBytes(n));
        return n;
    }
}
