// Stand-in for Tink's byte array helper: the two arrays one after the other.
package unnamed;

public class KeyEncoding {
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}
