// Stand-in for the Aztec encoder's binary shift token: copies count bytes of the text from start as raw 8-bit
// values, after the binary shift code and its length (5 bits up to 31 bytes, 5+11 bits beyond, a new shift every
// 31 bytes when the run is at most 62).
package unnamed;

public class CopyWriter extends EncodingToken {
    public final int start;
    public final int count;

    public CopyWriter(EncodingToken previous, int start, int count) {
        super(previous);
        this.start = start;
        this.count = count;
    }

    @Override
    public void appendTo(BitStream bits, byte[] text) {
        for (int i = 0; i < count; i++) {
            if (i == 0 || (i == 31 && count <= 62)) {
                bits.appendBits(31, 5);
                if (count > 62) {
                    bits.appendBits(count - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(count, 31), 5);
                } else {
                    bits.appendBits(count - 31, 5);
                }
            }
            bits.appendBits(text[start + i], 8);
        }
    }

    @Override
    public String toString() {
        return "<" + start + "::" + (start + count - 1) + ">";
    }
}
