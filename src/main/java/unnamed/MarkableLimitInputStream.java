/*
 * Wraps a stream in one of two modes that is fixed at construction, and both modes use the count
 * field. Mode 1, built from a FileInputStream, counts the bytes consumed by bulk reads, skips and
 * peeks, and reset sets that count back to 0. Mode 0, built from an ExceptionCatchingInputStream,
 * treats count as the bytes still allowed since the last mark, with Integer.MIN_VALUE meaning no
 * limit. Reads, skips and available are clamped to that allowance, and reset removes the limit.
 * position returns count in both modes.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MarkableLimitInputStream extends FilterInputStream implements ByteSource2 {
    public final byte mode;
    public int count;

    public MarkableLimitInputStream(FileInputStream stream) {
        super(stream);
        this.mode = 1;
        // The underlying stream is reset at once and any IOException from it is ignored, so the
        // wrapper is still built when the stream cannot reset.
        try {
            stream.reset();
        } catch (IOException e) {
            // ignored
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0: {
                int result;
                // When the allowance is used up, clampToLimit returns -1 and this read reports end
                // of stream without touching the underlying stream.
                if (this.clampToLimit(1L) == -1L) {
                    result = -1;
                } else {
                    result = super.read();
                    this.consume(1L);
                }
                return result;
            }
            default:
                return super.read();
        }
    }

    public MarkableLimitInputStream(ExceptionCatchingInputStream exceptionCatchingInputStream) {
        super(exceptionCatchingInputStream);
        this.mode = 0;
        this.count = Integer.MIN_VALUE;
    }

    @Override
    public final int available() throws IOException {
        switch (this.mode) {
            case 0: {
                int n2 = this.count;
                if (n2 == Integer.MIN_VALUE) {
                    return super.available();
                }
                return Math.min(n2, super.available());
            }
            default:
                return super.available();
        }
    }

    @Override
    public final InputStream createInputStream() {
        return this;
    }

    /**
     * Returns -1 when no bytes remain under the limit and the remaining count when the request
     * exceeds it. Otherwise, or when there is no limit, it returns the request itself; e.g. count
     * 5 and a request of 8 give 5.
     */
    public final long clampToLimit(long l) {
        int n2 = this.count;
        if (n2 == 0) {
            return -1L;
        }
        if (n2 != Integer.MIN_VALUE && l > n2) {
            return n2;
        }
        return l;
    }

    public final void consume(long consume) {
        int limit = this.count;
        if (limit == Integer.MIN_VALUE) return;
        // A -1 result means end of stream, which consumes nothing; the no-limit marker is also
        // left as it is.
        if (consume == -1L) return;
        this.count = (int) ((long) limit - consume);
    }

    @Override
    public final void mark(int n2) {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    super.mark(n2);
                    // The mark's read limit becomes the new byte allowance.
                    this.count = n2;
                }
                return;
            default:
                super.mark(n2);
                return;
        }
    }

    @Override
    public final byte peek() throws IOException {
        byte b = (byte) this.read();
        // Skipped only in mode 0 with no limit. In mode 0 this gives back the byte that read()
        // just consumed, so a peek does not shrink the allowance; in mode 1, where read() does not
        // count, it moves the position on by one.
        if (this.mode != 0 || this.count != Integer.MIN_VALUE) {
            this.count++;
        }
        return b;
    }

    @Override
    public final int position() {
        return this.count;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0: {
                int allowed = (int) this.clampToLimit(length);
                int result = -1;
                if (allowed != -1) {
                    result = super.read(buffer, offset, allowed);
                    this.consume(result);
                }
                return result;
            }
            default: {
                int read = super.read(buffer, offset, length);
                int current = this.count;
                // A negative result (end of stream) adds nothing to the position.
                this.count = Math.max(0, read) + current;
                return read;
            }
        }
    }

    @Override
    public final void reset() throws IOException {
        byte currentMode = this.mode;
        synchronized (this) {
            switch (currentMode) {
                case 0:
                    super.reset();
                    this.count = Integer.MIN_VALUE;
                    return;
                default:
                    super.reset();
                    this.count = 0;
                    break;
            }
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        switch (this.mode) {
            case 0: {
                long allowed = this.clampToLimit(n);
                long skipped;
                if (allowed == -1L) {
                    skipped = 0L;
                } else {
                    skipped = super.skip(allowed);
                    this.consume(skipped);
                }
                return skipped;
            }
            default: {
                long remaining = n;
                // When super.skip makes no progress, one byte is read instead to tell a stall from
                // end of stream. The loop ends only at end of stream or once n bytes are skipped.
                while (remaining > 0L) {
                    long skip = super.skip(remaining);
                    if (skip > 0L) {
                        remaining -= skip;
                        continue;
                    }
                    if (this.read() == -1) {
                        break;
                    }
                    remaining -= 1L;
                }
                long current = this.count;
                long skipped = n - remaining;
                this.count = (int) (current + skipped);
                return skipped;
            }
        }
    }
}
