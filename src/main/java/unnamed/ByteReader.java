package unnamed;

public interface ByteReader {
    /**
     * Has the same shape as InputStream.read: a buffer, a start offset and a length.
     * Implementations define the result.
     */
    int read(byte[] buffer, int offset, int length);
}
