/*
 * Token that appends a fixed-width bit pattern to a BitStream and ignores the byte array; value
 * and width are narrowed to short when built.
 */
package unnamed;

public final class FixedBitsWriter extends EncodingToken {
    public final short value;
    public final short width;

    public FixedBitsWriter(final EncodingToken next, final int n, final int n2) {
        super(next);
        this.value = (short) n;
        this.width = (short) n2;
    }

    @Override
    public final void appendTo(final BitStream buffer, final byte[] array) {
        buffer.appendBits(this.value, this.width);
    }

    @Override
    public final String toString() {
        // A marker bit above the masked value keeps its leading zeros, and substring(1) drops the
        // marker: value 5 with width 4 gives 10101, printed as <0101>.
        return "<" + Integer.toBinaryString(1 << this.width | (1 << this.width | (this.value & (1 << this.width) - 1))).substring(1) + ">";
    }
}
