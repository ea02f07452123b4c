// Stand-in for the crypto library's AES-CTR-HMAC AEAD key: its HMAC key bytes and the holder of its AES key bytes.
package unnamed;

public class AesCtrHmacKeyProto extends KeyMaterial {
    public ByteStrings hmacKey;
    public MultiCallbackHolder keyHolder;
}
