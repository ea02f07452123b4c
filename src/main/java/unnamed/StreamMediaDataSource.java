/*
 * Lets the platform media framework read from a seekable stream by turning readAt calls at any
 * position into seeks and sequential reads. position tracks where the stream now is, so a read at
 * that spot skips the seek.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableOrderedInputStream stream;
    public long position;

    public StreamMediaDataSource(SeekableOrderedInputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource that the size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long position, byte[] dst, int offset, int size) {
        SeekableOrderedInputStream wrapper = stream;
        InputStream inputStream = wrapper.input;

        if (size == 0) {
            return 0;
        }

        try {
            if (position < 0) {
                return -1;
            }

            long current = this.position;

            if (current != position) {
                // A jump at or past the bytes still available is refused: at position 100 with 50
                // bytes available, a request at 150 returns -1.
                if (current >= 0 && position >= current + inputStream.available()) {
                    return -1;
                }

                wrapper.seek(position);
                this.position = position;
            }

            int bytesToRead = (size > inputStream.available()) ? inputStream.available() : size;
            int bytesRead = wrapper.read(dst, offset, bytesToRead);
            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException ignored) {
        }

        // Any failure sets the position to unknown (-1), which forces a seek on the next read.
        this.position = -1;
        return -1;
    }
}
