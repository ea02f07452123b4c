/*
 * Appends bytes to a growable buffer, where length counts the bytes in use. Single bytes can be
 * escaped so that 0x00 and 0xFF become two-byte pairs, optionally with every bit inverted. Signed
 * longs are written in a variable-length form whose first two bytes carry header masks from
 * ENCODE_TABLE. buffer must be assigned before the first write, and each write calls
 * ensureCapacity first.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class OrderedBytesWriter {

    /**
     * Row n holds the two masks XORed into the first two bytes of an n-byte long encoding.
     */
    public static final byte[][] ENCODE_TABLE = { // [ length ][ idx ]
            /* 0 */ { 0x00, 0x00 },
            /* 1 */ { (byte) 0x80, 0x00 },
            /* 2 */ { (byte) 0xC0, 0x00 },
            /* 3 */ { (byte) 0xE0, 0x00 },
            /* 4 */ { (byte) 0xF0, 0x00 },
            /* 5 */ { (byte) 0xF8, 0x00 },
            /* 6 */ { (byte) 0xFC, 0x00 },
            /* 7 */ { (byte) 0xFE, 0x00 },
            /* 8 */ { (byte) 0xFF, 0x00 },
            /* 9 */ { (byte) 0xFF, (byte) 0x80 },
            /* 10*/ { (byte) 0xFF, (byte) 0xC0 } };

    public byte[] buffer;
    public int length;


    public final void ensureCapacity(final int size) {
        int newLen = length + size;
        if( newLen <= buffer.length ) {
            return;
        }

        // Grows to double the current size, or exactly to the need if doubling falls short; a
        // 16-byte buffer holding 10 bytes that must take 10 more becomes 32.
        newLen = buffer.length << 1 >= newLen ? buffer.length << 1 : newLen;
        buffer = Arrays.copyOf(buffer, newLen);
    }

    public final void writeOrderedByte(final byte val) {
        // Each of the two special bytes is written as itself followed by the other, so neither is
        // ever written alone.
        if (val == (byte) 0x00) {
            writeByte((byte) 0x00);
            writeByte((byte) 0xFF);
        } else if (val == (byte) 0xFF) {
            writeByte((byte) 0xFF);
            writeByte((byte) 0x00);
        } else {
            writeByte(val);
        }
    }

    public final void writeInvertedOrderedByte(final byte val) {
        if (val == (byte) 0x00) {
            writeInvertedByte((byte)0x00);
            writeInvertedByte((byte)0xFF);
        } else if (val == (byte) 0xFF) {
            writeInvertedByte((byte)0xFF);
            writeInvertedByte((byte)0x00);
        } else {
            writeInvertedByte(val);
        }
    }

    public final void writeByte(final byte val) {
        ensureCapacity(1);
        buffer[length++] = val;
    }

    public final void writeInvertedByte(final byte val) {
        ensureCapacity(1);
        // XOR with 0xFF flips all bits, so 0x01 becomes 0xFE.
        buffer[length++] = (byte) (val ^ (byte) 0xFF);
    }

    public final void writeSignedLong(long val) {
        int bytes;

        long uAdjusted;
        if (val < 0) {
            uAdjusted = ~val;
        } else {
            uAdjusted = val;
        }
        // Values from -64 to 63 fit in one byte: 5 is written as 0x85, -1 as 0x7F and -64 as 0x40.
        if (uAdjusted < 64) {
            ensureCapacity(1);
            buffer[length++] = (byte) (ENCODE_TABLE[1][0] ^ val);
            return;
        }

        final int bitCount = 65 - Long.numberOfLeadingZeros(uAdjusted < 0 ? ~uAdjusted : uAdjusted);
        RoundingMode mode = RoundingMode.UP;
        bytes = NumberUtils.divideRoundingUp(bitCount, 7);
        ensureCapacity(bytes);

        if (bytes < 2) {
            throw new AssertionError(String.format("Invalid length (%d) returned by signedNumLength", bytes));
        }

        // Padding bytes are 0xFF for negatives and 0x00 otherwise, matching the sign extension
        // that the shifts below produce.
        final long adjustmentMask = (val < 0) ? 0xFFFFFFFFFFFFFFFFL : 0x0000000000000000L;
        int offset = 0;

        if (bytes == 10) {
            // Sign padding so that at most eight value bytes follow.
            offset += 2;
            buffer[length] = (byte) adjustmentMask;
            buffer[length + 1] = (byte) adjustmentMask;
        } else if (bytes == 9) {
            offset += 1;
            buffer[length] = (byte) adjustmentMask;
        }
        // Fills from the last byte backward with the low eight bits, shifting arithmetically so
        // that negative values keep their sign.
        for (int i = bytes + length - 1; i >= length + offset; i--) {
            buffer[i] = (byte) (val & 0xFFL);
            val = val >> 8;
        }

        // Header masks are merged into the leading value bytes in place rather than written as
        // extra bytes.
        buffer[length] = (byte) (buffer[length] ^ ENCODE_TABLE[bytes][0]);
        buffer[length + 1] = (byte) (buffer[length + 1] ^ ENCODE_TABLE[bytes][1]);
        length += bytes;
    }
}
