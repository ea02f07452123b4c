// Stand-in for protobuf's ByteString as the Tink and Firebase messages use it (renamed): immutable bytes.
// copyFrom makes the array-backed form, ByteStringValue.
package unnamed;

import java.util.Arrays;

public class ByteString3 {
    public static final ByteString3 EMPTY = new ByteStringValue(new byte[0]);

    final byte[] bytes;

    ByteString3(byte[] bytes) {
        this.bytes = bytes;
    }

    // for the abstract byte strings that extend it
    ByteString3() {
        this(new byte[0]);
    }

    public static ByteStringValue copyFrom(byte[] data, int offset, int size) {
        return new ByteStringValue(Arrays.copyOfRange(data, offset, offset + size));
    }

    public final int size() {
        return bytes.length;
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ByteString3 && Arrays.equals(bytes, ((ByteString3) o).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "<ByteString size=" + bytes.length + ">";
    }
}
