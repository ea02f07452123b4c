package unnamed;

public interface ByteTransform {
    /**
     * Works on length bytes of data, starting at offset.
     */
    byte[] transform(byte[] data, int offset, int length);
}
