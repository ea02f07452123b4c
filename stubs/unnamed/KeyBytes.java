// Stand-in for the renamed key bytes holder: a copy goes in and a copy comes out.
package unnamed;

public class KeyBytes {
    private final byte[] bytes;

    public KeyBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
