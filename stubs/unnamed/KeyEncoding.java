// Stand-in for Tink's byte array helper: the two arrays one after the other.
package unnamed;

public class KeyEncoding {
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    // Byte-wise xor of two arrays of the same length.
    public static byte[] xor(byte[] first, byte[] second) {
        byte[] out = new byte[first.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (first[i] ^ second[i]);
        }
        return out;
    }
}
