/*
 * Immutable view over a slice of a byte array. The offset and length select the bytes, and
 * reading, hashing, copying and writing all start at offset. Substrings reuse the same array
 * reference instead of copying it.
 */
package unnamed;

public final class LiteralByteString extends Message2 {
    public final int offset;
    public final byte[] bytes;
    public final int length;

    public LiteralByteString(byte[] bytes, int offset, int length) {
        super();
        // checkRange validates the range offset to offset + length against the array size before
        // any field is set.
        Message2.checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override // unnamed.Message2
    public final byte byteAt(int index) {
        // The index is relative to the slice: with offset 4, byteAt(1) reads bytes[5].
        return this.bytes[this.offset + index];
    }

    @Override // unnamed.Message2
    public final int partialHash(int hash, int size) {
        return HashUtil.partialHash(hash, this.bytes, this.offset, size);
    }

    @Override // unnamed.Message2
    public final int size() {
        return this.length;
    }

    @Override // unnamed.Message2
    public final Message2 substring(int beginIndex, int endIndex) {
        // checkRange returns the slice length. With offset 4, substring(2, 5) gives a view at
        // offset 6 with length 3, while an empty range returns the shared EMPTY.
        int v = Message2.checkRange(beginIndex, endIndex, this.length);
        if (v == 0) {
            return Message2.EMPTY;
        }
        return new LiteralByteString(this.bytes, this.offset + beginIndex, v);
    }

    @Override // unnamed.Message2
    public final void copyTo(byte[] target, int count) {
        // Copies count bytes from the slice start into target, beginning at index 0.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override // unnamed.Message2
    public final void writeTo(CodedOutputStream output) throws WriteException {
        output.write(this.bytes, this.offset, this.length);
    }

    @Override // unnamed.Message2
    public final boolean equalsRange(Message2 byteString) {
        boolean isArray = byteString instanceof ArrayByteString;
        // Only array-backed or literal strings are compared here; any other kind is asked to
        // compare itself against this one.
        if (isArray || (byteString instanceof LiteralByteString)) {
            if (this.length <= byteString.size()) {
                int i = this.length;
                if (i <= byteString.size()) {
                    byte[] thisBytes = this.bytes;
                    int start = this.offset;
                    if (isArray) {
                        // This slice's full length is compared. An ArrayByteString is read from
                        // index 0, a LiteralByteString from its own offset.
                        return Message2.rangeEquals(start, 0, i, thisBytes, ((ArrayByteString) byteString).bytes);
                    }
                    if (byteString instanceof LiteralByteString) {
                        LiteralByteString other = (LiteralByteString) byteString;
                        return Message2.rangeEquals(start, other.offset, i, thisBytes, other.bytes);
                    }
                    return byteString.substring(0, i).equals(substring(start, i + start));
                }
                Checks.illegalArgument(Analytics.concat("Ran off end of other: 0, ", i, byteString.size(), ", "));
                return false;
            }
            // A slice longer than the other string cannot match, so the length is reported and
            // false is returned.
            ErrorLogger.onLengthTooLarge(this.length);
            return false;
        }
        return byteString.equalsRange(this);
    }
}
