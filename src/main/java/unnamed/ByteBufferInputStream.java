/*
 * Exposes a ByteBuffer as an InputStream. The buffer's own position is the stream position, so
 * reads and skips move the wrapped buffer itself. mark records that position and reset restores
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    private final ByteBuffer buffer;
    /**
     * -1 means no mark has been set, which makes reset throw.
     */
    private int markPosition;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.markPosition = -1;
        this.buffer = byteBuffer;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int i) {
        // The read limit is ignored; the mark stays valid however far the stream reads.
        this.markPosition = this.buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final int read() {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Masking with 0xff maps bytes to 0..255, so a stored byte -1 is not taken for end of
        // stream.
        return this.buffer.get() & 0xff;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains; e.g. 5 bytes left and 8 asked copies and returns 5. Once
        // empty it returns -1, even for a zero length.
        int iMin = Math.min(i2, this.buffer.remaining());
        this.buffer.get(bArr, i, iMin);
        return iMin;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        if (this.markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(this.markPosition);
    }

    @Override // java.io.InputStream
    public final long skip(long j) {
        if (!this.buffer.hasRemaining()) {
            return 0L;
        }
        // Clamped to what remains, so the int cast below cannot overflow; e.g. 3 left and 10 asked
        // moves 3 and returns 3.
        long jMin = Math.min(j, this.buffer.remaining());
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + jMin));
        return jMin;
    }
}
