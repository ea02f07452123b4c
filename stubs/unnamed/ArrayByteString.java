// Stand-in for protobuf's array-backed byte string (renamed): a whole array, where LiteralByteString is a slice.
package unnamed;

public final class ArrayByteString extends Message2 {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public int partialHash(int hash, int size) {
        return HashUtil.partialHash(hash, bytes, 0, size);
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public Message2 substring(int beginIndex, int endIndex) {
        int length = Message2.checkRange(beginIndex, endIndex, bytes.length);
        return length == 0 ? Message2.EMPTY : new LiteralByteString(bytes, beginIndex, length);
    }

    @Override
    public void copyTo(byte[] target, int count) {
        // Both offsets are fixed at 0, unlike protobuf's copy, which takes source and target
        // offsets.
        System.arraycopy(bytes, 0, target, 0, count);
    }

    // Compares this string with the first size() bytes of the other.
    @Override
    public boolean equalsRange(Message2 other) {
        // Here a shorter other string gives false, where protobuf's equalsRange throws
        // IllegalArgumentException.
        if (other.size() < bytes.length) {
            return false;
        }
        if (other instanceof ArrayByteString) {
            return Message2.rangeEquals(0, 0, bytes.length, bytes, ((ArrayByteString) other).bytes);
        }
        if (other instanceof LiteralByteString) {
            LiteralByteString slice = (LiteralByteString) other;
            return Message2.rangeEquals(0, slice.offset, bytes.length, bytes, slice.bytes);
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != other.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) {
        output.write(bytes, 0, bytes.length);
    }
}
