/*
 * Static helpers that move Java ints, longs and shorts to and from little-endian byte arrays, with
 * the least significant byte first. They also read a 4-byte little-endian int from the current
 * position of a RandomAccessFile. Callers supply the buffers, and most methods work from index 0.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class ByteUtils {
    public static final HashType NULL_INSTANCE = new HashType("NULL", (byte) 3);

    /**
     * Writes i into bytes 0–3 with the low byte first, then zeroes bytes 4–15, so bArr must hold
     * at least 16 elements; for example, 0x01020304 becomes 04 03 02 01 followed by twelve zeros.
     */
    public static void writeIntToBytes(byte[] bArr, int i) {
        bArr[0] = (byte) i;
        bArr[1] = (byte) (i >> 8);
        bArr[2] = (byte) (i >> 16);
        bArr[3] = (byte) (i >> 24);
        bArr[4] = 0;
        bArr[5] = 0;
        bArr[6] = 0;
        bArr[7] = 0;
        bArr[8] = 0;
        bArr[9] = 0;
        bArr[10] = 0;
        bArr[11] = 0;
        bArr[12] = 0;
        bArr[13] = 0;
        bArr[14] = 0;
        bArr[15] = 0;
    }

    /**
     * Puts the low byte at index 0, so bArr needs at least 8 elements; each cast keeps only the
     * low 8 bits of the shifted value.
     */
    public static void writeLongLe(long j, byte[] bArr) {
        bArr[7] = (byte) (j >>> 56);
        bArr[6] = (byte) (j >>> 48);
        bArr[5] = (byte) (j >>> 40);
        bArr[4] = (byte) (j >>> 32);
        bArr[3] = (byte) (j >>> 24);
        bArr[2] = (byte) (j >>> 16);
        bArr[1] = (byte) (j >>> 8);
        bArr[0] = (byte) (j & 255);
    }

    /**
     * s is widened to int before the shift; the byte cast keeps bits 8–15, so negative shorts
     * round-trip correctly, e.g. -1 gives FF FF.
     */
    public static final void writeShortLe(byte[] bArr, short s) {
        bArr[1] = (byte) (s >>> 8);
        bArr[0] = (byte) (s & 255);
    }

    /**
     * Masking with & 255 stops sign extension, so bytes FF 00 00 00 read as 255 and not -1; bytes
     * past index 3 are ignored.
     */
    public static int readIntLe(byte[] bArr) {
        return (bArr[0] & 255) | ((bArr[1] & 255) << 8) | ((bArr[2] & 255) << 16) | ((bArr[3] & 255) << 24);
    }

    /**
     * Reads exactly four bytes into bArr and advances the file pointer; if that fails, including a
     * short read at end of file, the exception goes to handleException and 0 is returned, which a
     * caller cannot tell apart from a stored 0.
     */
    public static int readIntFromFile(RandomAccessFile randomAccessFile, byte[] bArr) {
        try {
            randomAccessFile.readFully(bArr, 0, 4);
            return (bArr[0] & 255) | ((bArr[1] & 255) << 8) | ((bArr[2] & 255) << 16) | ((bArr[3] & 255) << 24);
        } catch (IOException e) {
            ByteStringChecks.handleException(e);
            return 0;
        }
    }

    public static long readLongLe(byte[] bArr) {
        // Starts from byte 7 and shifts left by 8 before OR-ing each lower byte; the early cast to
        // long keeps the shifts from wrapping at 32 bits.
        return (((((((long) (bArr[7] & 255) << 8 | bArr[6] & 255) << 8 | bArr[5] & 255) << 8 | bArr[4] & 255) << 8
                | bArr[3] & 255) << 8 | bArr[2] & 255) << 8 | bArr[1] & 255) << 8 | bArr[0] & 255;
    }

    public static int readShortLe(byte[] bArr, int i) {
        // Reads the two bytes at offsets i and i+1 as an unsigned value from 0 to 65535, so FF FF
        // gives 65535.
        return (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8);
    }

    public static final void writeIntLe(byte[] bArr, int i) {
        bArr[3] = (byte) (i >>> 24);
        bArr[2] = (byte) (i >>> 16);
        bArr[1] = (byte) (i >>> 8);
        bArr[0] = (byte) (i & 255);
    }

    /** Same as readIntFromFile. */
    public static int readIntAt(RandomAccessFile randomAccessFile, byte[] bArr) {
        return readIntFromFile(randomAccessFile, bArr);
    }
}
