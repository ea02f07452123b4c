// Stand-in for okio's ByteString (immutable bytes; also built by the protobuf-style copyFrom).
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ByteString implements Comparable<ByteString> {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;
    public transient int hashCode;
    public transient String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + size));
    }

    // Number of bytes.
    public int g() {
        return data.length;
    }

    public int size() {
        return data.length;
    }

    // The byte at index pos.
    public boolean isEmpty() {
        return size() == 0;
    }

    public byte p(int pos) {
        return data[pos];
    }

    // True when this string's bytes from 0 equal the first byteCount bytes of other.
    public boolean v(ByteString other, int byteCount) {
        if (byteCount < 0 || byteCount > data.length || byteCount > other.data.length) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (data[i] != other.data[i]) {
                return false;
            }
        }
        return true;
    }

    // A flat string is a balanced tree of depth 0.
    public boolean isBalanced() {
        return true;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public String utf8() {
        String result = utf8;
        if (result == null) {
            result = new String(data, StandardCharsets.UTF_8);
            utf8 = result;
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof ByteString && Arrays.equals(((ByteString) other).data, data));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Arrays.hashCode(data);
            hashCode = result;
        }
        return result;
    }

    // Unsigned byte order, shorter first on a common prefix.
    @Override
    public int compareTo(ByteString other) {
        int n = Math.min(data.length, other.data.length);
        for (int i = 0; i < n; i++) {
            int a = data[i] & 255;
            int b = other.data[i] & 255;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return Integer.compare(data.length, other.data.length);
    }

    @Override
    public String toString() {
        return "[size=" + data.length + "]";
    }
}
