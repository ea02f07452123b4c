// Stand-in for the hashing library's hash code held as its bytes.
package unnamed;

public final class ByteArrayHashImpl extends ByteArrayHash {
    public final byte[] bytes;

    public ByteArrayHashImpl(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }
}
