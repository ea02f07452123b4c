// Stand-in for Tink's HPKE constants and integer encoding (RFC 9180).
package unnamed;

public final class HpkeConstants {
    public static final byte[] KEM = {'K', 'E', 'M'};
    public static final byte[] HPKE = {'H', 'P', 'K', 'E'};
    public static final byte[] VERSION_ID = {'H', 'P', 'K', 'E', '-', 'v', '1'};
    public static final byte[] P256_KEM_ID = intToByteArray(2, 0x10);
    public static final byte[] P384_KEM_ID = intToByteArray(2, 0x11);
    public static final byte[] P521_KEM_ID = intToByteArray(2, 0x12);

    // value as capacity big-endian bytes.
    public static byte[] intToByteArray(int capacity, int value) {
        byte[] out = new byte[capacity];
        // Unlike Tink, which throws, excess high bits drop: (2, 0x10010) gives 00 10.
        for (int i = 0; i < capacity; i++) out[i] = (byte) (value >> (8 * (capacity - 1 - i)));
        return out;
    }
}
