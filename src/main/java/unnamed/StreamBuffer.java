/*
 * Collects bytes for one stream type: checkVersion opens it only for a matching version and starts
 * writing at position 3, after a header whose byte 2 is preset to 1. append copies bytes only
 * while open, and rewindBy closes it as complete.
 */
package unnamed;

import java.util.Arrays;

public final class StreamBuffer {

    public byte[] buffer;
    public int position;
    public final short type;
    public boolean open;
    public boolean complete;

    public StreamBuffer(int typeCheck) {
        this.type = ((short) typeCheck);

        buffer = new byte[131];
        buffer[2] = 1;
    }

    public final void append(byte[] bufferArray, int start, int end) {
        if (!open) return;
        int len = end - start;
        byte[] b = buffer;
        int capacity = b.length;
        int finalPosition = position + len;

        if (capacity < finalPosition) {
            // Grows to twice the needed size, e.g. capacity 131, position 130 and 10 new bytes
            // give a 280-byte buffer.
            b = Arrays.copyOf(b, finalPosition << 1);
            buffer = b;
        }

        System.arraycopy(bufferArray, start, b, position, len);
        position += len;
    }

    public final boolean rewindBy(int offset) {
        if (!open) return false;
        position -= offset;
        open = false;
        complete = true;
        return true;
    }

    public final void reset() {
        open = false;
        complete = false;
    }

    public final void checkVersion(int version) {
        Preconditions4.checkState(!open);

        open = (version == type);
        if (open) {
            position = 3;
            complete = false;
        }
    }
}
