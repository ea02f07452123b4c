// Stand-in for protobuf's Internal.partialHash (renamed): the byte string hash over a range of bytes.
package unnamed;

public final class HashUtil {
    public static int partialHash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
