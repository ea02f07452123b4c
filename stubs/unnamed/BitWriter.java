// Stand-in for okio's Buffer: a growable byte queue written at the end and read from the front, big-endian
// ints; size (also byteCount) is the number of unread bytes.
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public class BitWriter {
    public long size;
    public long byteCount;
    private byte[] data = new byte[64];
    private int head;

    private void ensure(int extra) {
        int end = head + (int) size;
        if (end + extra > data.length) {
            byte[] next = new byte[Math.max(data.length * 2, (int) size + extra)];
            System.arraycopy(data, head, next, 0, (int) size);
            data = next;
            head = 0;
        }
    }

    private void grew(int n) {
        size += n;
        byteCount = size;
    }

    public void writeBytes(byte[] bytes, int offset, int count) {
        ensure(count);
        System.arraycopy(bytes, offset, data, head + (int) size, count);
        grew(count);
    }

    public BitWriter writeInt(int value) {
        writeBytes(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value}, 0, 4);
        return this;
    }

    public BitWriter write(BitWriter source) {
        writeBytes(source.data, source.head, (int) source.size);
        source.readBytes((int) source.size);
        return this;
    }

    public BitWriter writeBlock(ByteBlock block) {
        writeBytes(block.data, 0, block.data.length);
        return this;
    }

    public int readInt() {
        // Running short throws an IllegalStateException wrapping an EOFException in this stub;
        // okio's Buffer throws the EOFException itself.
        if (size < 4) throw new IllegalStateException(new EOFException());
        int v = ((data[head] & 0xff) << 24) | ((data[head + 1] & 0xff) << 16) | ((data[head + 2] & 0xff) << 8) | (data[head + 3] & 0xff);
        head += 4;
        grew(-4);
        return v;
    }

    public ByteBlock readBytes(int count) {
        // Same as readInt: okio throws a bare EOFException when count passes size.
        if (count > size) throw new IllegalStateException(new EOFException());
        byte[] out = Arrays.copyOfRange(data, head, head + count);
        head += count;
        grew(-count);
        return new ByteBlock(out);
    }

    public ByteBlock readAllBytes() {
        return readBytes((int) size);
    }
}
