// Stand-in for the QR code library's growable bit array (bits appended most significant first).
package unnamed;

public final class BitBuffer {
    public int size;
    private int[] bits = new int[1];

    public final boolean getBit(int i) {
        return (bits[i >> 5] & (1 << (i & 31))) != 0;
    }

    public final void ensureCapacity(int newSize) {
        if (newSize > (bits.length << 5)) {
            int[] grown = new int[(newSize + 31) / 32 + 1];
            System.arraycopy(bits, 0, grown, 0, bits.length);
            bits = grown;
        }
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size >> 5] |= 1 << (size & 31);
        }
        size++;
    }

    /** Appends the lowest numBits bits of value, highest of them first. */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int left = numBits - 1; left >= 0; left--) {
            appendBit(((value >> left) & 1) == 1);
        }
    }

    public final int getSizeInBytes() {
        return (size + 7) / 8;
    }
}
