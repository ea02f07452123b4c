// Stand-in for ZXing's BitArray: a growable array of bits.
package unnamed;

import java.util.Arrays;

public final class BitStream {
    public int size;
    public int[] bits = new int[1];

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 31);
    }

    public void appendBit(boolean bit) {
        if (size / 32 >= bits.length) bits = Arrays.copyOf(bits, bits.length * 2 + 1);
        if (bit) set(size);
        size++;
    }

    // The lowest numBits of value, most significant first.
    public void appendBits(int value, int numBits) {
        for (int left = numBits - 1; left >= 0; left--) appendBit(((value >> left) & 1) == 1);
    }
}
