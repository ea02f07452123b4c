package unnamed;

/**
 * The media parsers' byte array with a read position and a limit (big-endian reads), as the parsers call it.
 * The shrinker gave the same name to the image header reader's interface; that one is ImageByteReader.
 */
public final class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader() {
        this.data = new byte[0];
    }

    public ByteReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public void reset() {
        position = 0;
        limit = 0;
    }

    public void reset(int limit) {
        reset(data.length < limit ? new byte[limit] : data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setData(byte[] data, int limit) {
        reset(data, limit);
    }

    public void ensureCapacity(int size) {
        if (size > data.length) {
            data = java.util.Arrays.copyOf(data, size);
        }
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int size() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    // The next length bytes as text in the charset.
    public String readString(int length, java.nio.charset.Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    // The next line without its ending (\n, \r or \r\n), skipping a UTF-8 byte order mark at its start; null when
    // no bytes are left.
    public String readLine(java.nio.charset.Charset charset) {
        if (bytesLeft() == 0) {
            return null;
        }
        if (position + 3 <= limit && (data[position] & 0xFF) == 0xEF && (data[position + 1] & 0xFF) == 0xBB
                && (data[position + 2] & 0xFF) == 0xBF) {
            position += 3;
        }
        int end = position;
        while (end < limit && data[end] != '\n' && data[end] != '\r') {
            end++;
        }
        String line = new String(data, position, end - position, charset);
        position = end;
        if (position < limit && data[position] == '\r') {
            position++;
        }
        if (position < limit && data[position] == '\n') {
            position++;
        }
        return line;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    public int readUnsignedIntToInt() {
        int result = readInt();
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    // Seven bits of each of four bytes (ID3 sizes).
    public int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    // Script data (FLV): a value's type tag, and a number as a big-endian double.
    public int readTypeCode() {
        return readUnsignedByte();
    }

    public double readNumber() {
        return Double.longBitsToDouble(readLong());
    }
}
