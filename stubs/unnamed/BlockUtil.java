// Stand-in for Tink's CMAC block helper: doubling a 16-byte block in GF(2^128) (shift left, xor 0x87 on carry).
package unnamed;

public final class BlockUtil {
    public static byte[] doubleBlock(byte[] block) {
        byte[] out = new byte[16];
        for (int i = 0; i < 15; i++) {
            out[i] = (byte) ((block[i] << 1) | ((block[i + 1] & 0xFF) >>> 7));
        }
        out[15] = (byte) (block[15] << 1);
        if ((block[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }
}
