package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Provides random access to the contents of a {@code byte[]}.
 */
public final class ByteArrayDataSource implements RandomAccessSource {

    /**
     * Content is fixed at construction. Only read moves position forward.
     */
    public final byte[] data;
    public int position;

    /**
     * Creates an instance whose content is supplied by {@code dataString} using {@code UTF-8}
     * encoding.
     *
     * @param dataString The {@link String} to supply the bytes from.
     */
    public ByteArrayDataSource(String dataString) {
        this.data = dataString.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public synchronized long getSize() {
        return data.length;
    }

    @Override
    public synchronized long getPosition() {
        return position;
    }

    @Override
    public boolean isEndOfStream() {
        synchronized (this) {
            return position >= data.length;
        }
    }

    @Override
    public synchronized void rewind() {
        // Do nothing.
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int readLength) {
        // Rejects a request whose range would run past the end of buffer.
        if (buffer.length - offset < readLength) {
            throw new IllegalArgumentException("Buffer length too small.");
        }

        if (readLength == 0) {
            return 0;
        }

        // At the end of data this returns 0, the same as a zero-length request.
        if (position == data.length) {
            return 0;
        }

        // Example: 10 bytes at position 7 with readLength 5 copies 3 and leaves position at 10.
        int availableLength = Math.min(readLength, data.length - position);
        for (int i = 0; i < availableLength; i++) {
            buffer[offset + i] = data[position];
            position += 1;
        }

        return availableLength;
    }

    @Override
    public synchronized void close() {
        // Do nothing.
    }
}
