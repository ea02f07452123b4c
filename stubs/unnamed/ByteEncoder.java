// Stand-in for the crypto library's hex encoder: bytes as lowercase hex, two digits each.
package unnamed;

public final class ByteEncoder {
    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16));
            sb.append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
