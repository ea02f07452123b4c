/*
 * Buffers an InputStream in a byte array whose valid bytes always start at index 0 and run up to
 * bufferLength. fillBuffer reads until the requested count is held, growing the array when heap
 * allows. skipBytes consumes bytes from the front, using the stream only once the buffer runs out.
 * canGrow and endOfStream record one-way outcomes that later calls observe.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ExpandingInputBuffer {
    public static final Runtime RUNTIME = Runtime.getRuntime();
    public final InputStream input;
    public byte[] buffer;
    public int bufferLength;

    /**
     * Cleared after one failed allocation, and from then on the array never grows.
     */
    public boolean canGrow;

    /**
     * Set when read reports -1, and never cleared here.
     */
    public boolean endOfStream;

    public ExpandingInputBuffer(InputStream inputStream) {
        this.input = inputStream;
        // 262144 bytes is 256 KiB.
        this.buffer = new byte[262144];
        this.bufferLength = 0;
        this.canGrow = true;
        this.endOfStream = false;
    }

    public final int skipBytes(int i) throws IOException {
        int skipped = i;
        // For example, with bufferLength 10 and a skip of 4, the last 6 bytes move to the front
        // and 4 is returned.
        if (skipped <= this.bufferLength) {
            int remaining = this.bufferLength - skipped;
            this.bufferLength = remaining;
            System.arraycopy(this.buffer, skipped, this.buffer, 0, remaining);
            return skipped;
        }
        // Otherwise the buffered bytes are dropped and the rest of the count is skipped in the stream
        // itself.
        int skippedBytes = this.bufferLength;
        this.bufferLength = 0;
        // When skip makes no progress, a single read tells end of stream apart from a stall.
        while (skippedBytes < skipped) {
            int skipped2 = (int) this.input.skip((long) (skipped - skippedBytes));
            if (skipped2 > 0) {
                skippedBytes += skipped2;
            } else if (skipped2 == 0) {
                if (this.input.read() == -1) {
                    break;
                }
                skippedBytes++;
            }
        }
        // The count is below the request only when the stream ended first.
        return skippedBytes;
    }

    public final void fillBuffer(int desiredBytes) throws IOException {
        int totalBytes = desiredBytes;
        if (desiredBytes > this.buffer.length) {
            // The array at least doubles: 262144 rising to 300000 allocates 524288, while rising
            // to 600000 allocates 600000.
            int newSize = Math.max(this.buffer.length << 1, desiredBytes);
            Runtime runtime = RUNTIME;
            // Free heap is estimated as maxMemory minus the memory in use.
            long used = runtime.totalMemory() - runtime.freeMemory();
            long available = runtime.maxMemory() - used;

            if (this.canGrow && ((long) newSize) < available) {
                try {
                    byte[] newBuffer = new byte[newSize];
                    System.arraycopy(this.buffer, 0, newBuffer, 0, this.bufferLength);
                    this.buffer = newBuffer;
                } catch (OutOfMemoryError e) {
                    this.canGrow = false;
                }
            }

            // If growth was refused, only as many bytes as fit are requested, so callers can get
            // less than desiredBytes.
            totalBytes = Math.min(desiredBytes, this.buffer.length);
        }

        // read may return fewer bytes than asked, so the loop repeats until the target is held.
        while (this.bufferLength < totalBytes) {
            int readBytes = this.input.read(this.buffer, this.bufferLength, totalBytes - this.bufferLength);
            if (readBytes == -1) {
                this.endOfStream = true;
                return;
            }
            this.bufferLength += readBytes;
        }
    }
}
