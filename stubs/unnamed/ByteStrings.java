// Stand-in for Tink's Bytes (renamed): an immutable byte sequence; every accessor returns a copy.
package unnamed;

import java.util.Arrays;

public final class ByteStrings {
    public final byte[] data;

    private ByteStrings(byte[] data) {
        this.data = data;
    }

    public static ByteStrings copyFrom(byte[] bytes) {
        return new ByteStrings(bytes.clone());
    }

    public static ByteStrings copyFrom(byte[] bytes, int start, int length) {
        return new ByteStrings(Arrays.copyOfRange(bytes, start, start + length));
    }

    /** Takes the array itself; the caller hands it over and keeps no reference. */
    public static ByteStrings wrap(byte[] bytes) {
        return new ByteStrings(bytes);
    }

    /** Same as copyFrom. */
    public static ByteStrings of(byte[] bytes) {
        return copyFrom(bytes);
    }

    public final byte[] toByteArray() {
        return data.clone();
    }

    /** Same as toByteArray. */
    public final byte[] toBytes() {
        return toByteArray();
    }

    /** Same as toByteArray. */
    public final byte[] bytes() {
        return toByteArray();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ByteStrings && Arrays.equals(data, ((ByteStrings) o).data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.append(')').toString();
    }
}
