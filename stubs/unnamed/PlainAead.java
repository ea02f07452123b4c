// Stand-in for the crypto library's AEAD over a single key (the AES-GCM form): the key bytes, IV size and tag
// size in bytes.
package unnamed;

public class PlainAead {
    public final byte[] key;
    public final int ivSize;
    public final int tagSize;

    public PlainAead(byte[] key, int ivSize, int tagSize) {
        this.key = key;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
    }
}
