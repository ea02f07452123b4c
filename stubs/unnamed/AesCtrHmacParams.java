// Stand-in for the crypto library's plain AEAD key: the holder of its key bytes, its IV size and the parameters
// that give its tag size.
package unnamed;

public class AesCtrHmacParams extends KeyMaterial {
    public MultiCallbackHolder keyHolder;
    public int ivSize;
    public AesCtrHmacAeadParams config;
}
