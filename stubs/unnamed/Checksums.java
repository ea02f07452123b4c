// Stand-in for ExoPlayer's CRC helper: the MPEG-2 CRC-32 (polynomial 0x04C11DB7, most significant bit first) of
// data[start, end), from an initial value; a section that ends in its own CRC gives 0.
package unnamed;

public final class Checksums {
    private Checksums() {
    }

    public static int crc32(int start, byte[] data, int end, int initial) {
        int crc = initial;
        for (int i = start; i < end; i++) {
            crc ^= (data[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }
}
