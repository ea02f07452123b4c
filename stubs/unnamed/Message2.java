// Stand-in for protobuf's immutable byte string base (ByteString) that LiteralByteString extends: byte access,
// slicing, copying, range equality and the hash over a prefix; EMPTY is the shared empty string.
package unnamed;

public abstract class Message2 {
    public static final Message2 EMPTY = new LiteralByteString(new byte[0], 0, 0);

    public abstract byte byteAt(int index);

    public abstract int partialHash(int hash, int size);

    public abstract int size();

    public abstract Message2 substring(int beginIndex, int endIndex);

    public abstract void copyTo(byte[] target, int count);

    public abstract boolean equalsRange(Message2 other);

    public abstract void writeTo(CodedOutputStream output) throws WriteException;

    /** The length of [begin, end) within a string of the given size; throws when the range does not fit. */
    public static int checkRange(int begin, int end, int size) {
        int length = end - begin;
        if ((begin | end | length | (size - end)) < 0) {
            if (begin < 0) throw new IndexOutOfBoundsException("Beginning index: " + begin + " < 0");
            if (end < begin) throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + begin + ", " + end);
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public static boolean rangeEquals(int offset, int otherOffset, int length, byte[] bytes, byte[] other) {
        for (int i = 0; i < length; i++) {
            if (bytes[offset + i] != other[otherOffset + i]) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Message2 && ((Message2) o).size() == size() && equalsRange((Message2) o);
    }

    @Override
    public int hashCode() {
        int h = partialHash(size(), size());
        return h == 0 ? 1 : h;
    }
}
