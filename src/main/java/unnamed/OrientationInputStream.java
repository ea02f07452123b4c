/*
 * Wraps an image stream so its first two bytes pass through, then a fixed EXIF header and one
 * orientation byte are served from memory, then the rest of the source follows. bytesRead counts
 * every byte handed out and decides, on each read, which region is being served. mark and reset
 * are refused because they would not rewind that count.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Inserts an EXIF segment carrying the given orientation right after the first two bytes of the stream.
public final class OrientationInputStream extends FilterInputStream {

    public static final byte[] exifHeader;
    public static final int exifLength;
    public final byte orientation;
    public int bytesRead;

    static {
        exifHeader = new byte[]{
                (byte)255, (byte)225, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
        // The extra 2 covers the source's first two bytes, so positions 2 to exifLength-1 map to
        // exifHeader[0] onward and position exifLength holds the orientation byte.
        exifLength = exifHeader.length + 2;
    }

    public OrientationInputStream(InputStream orientation, int value) {
        super(orientation);
        // Values outside -1 to 8 are rejected through Failures.fail.
        if (value >= -1 && value <= 8) {
            this.orientation = (byte)value;
        }
        else {
            Failures.fail(KeyFormatter2.formatMessage(value, "Cannot add invalid orientation: "));
            throw null;
        }
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        int result;
        if (this.bytesRead >= 2 && this.bytesRead <= exifLength) {
            if (this.bytesRead == exifLength) {
                result = this.orientation;
            }
            else {
                // Example: with bytesRead 2 this returns exifHeader[0]; the mask turns the signed
                // byte into 0 to 255.
                result = exifHeader[this.bytesRead - 2] & 255;
            }
        }
        else {
            result = super.read();
        }

        if (result != -1) {
            ++this.bytesRead;
        }

        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int length;
        if (this.bytesRead > exifLength) {
            length = super.read(b, off, len);
        }
        else if (this.bytesRead == exifLength) {
            b[off] = this.orientation;
            length = 1;
        }
        else if (this.bytesRead < 2) {
            // Reads only up to position 2, so the header starts exactly there.
            length = super.read(b, off, 2 - this.bytesRead);
        }
        else {
            // Copies header bytes only up to the orientation position, so the orientation byte is
            // always delivered by a later call on its own.
            length = Math.min(exifLength - this.bytesRead, len);
            System.arraycopy(exifHeader, this.bytesRead - 2, b, off, length);
        }

        if (length > 0) {
            this.bytesRead += length;
        }

        return length;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0L) {
            // Skipped source bytes still advance bytesRead, so the position count stays in step
            // with what the caller has consumed.
            this.bytesRead = (int)((long)this.bytesRead + skipped);
        }

        return skipped;
    }
}
