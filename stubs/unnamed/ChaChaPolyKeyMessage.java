// Stand-in for the renamed ChaCha20-Poly1305 key message of the crypto library; tag is its proto field tag.
package unnamed;

public class ChaChaPolyKeyMessage {
    public static final int tag = 1;
}
