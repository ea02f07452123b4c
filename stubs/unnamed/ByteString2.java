// Stand-in for protobuf's immutable ByteString: a copy of some bytes with the slicing and joining its callers use.
package unnamed;

import java.util.Arrays;

public class ByteString2 {
    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);
    public final byte[] data;

    public ByteString2(byte[] data) {
        this.data = data;
    }

    /**
     * An offset plus length past the array pads with zero bytes here, while protobuf throws
     * IndexOutOfBoundsException.
     */
    public static ByteString2 copyFrom(byte[] bytes, int offset, int length) {
        return new ByteString2(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public static ByteString2 copyFrom(byte[] bytes) {
        return new ByteString2(bytes.clone());
    }

    public int size() {
        return data.length;
    }

    public byte byteAt(int index) {
        return data[index];
    }

    public ByteString2 concat(ByteString2 other) {
        byte[] out = Arrays.copyOf(data, data.length + other.data.length);
        System.arraycopy(other.data, 0, out, data.length, other.data.length);
        return new ByteString2(out);
    }

    /**
     * Likewise, an end past size() pads with zeros instead of throwing.
     */
    public ByteString2 substring(int begin, int end) {
        return new ByteString2(Arrays.copyOfRange(data, begin, end));
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public void writeTo(ProtoWriter writer) {
        writer.writeRawBytes(data, 0, data.length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteString2 && Arrays.equals(data, ((ByteString2) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
