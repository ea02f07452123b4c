// Stand-in for the crypto library's AES-CTR + HMAC AEAD used when the platform cipher cannot be had: the AES and
// HMAC keys; kind 1 is the AES-CTR-HMAC form.
package unnamed;

public class FallbackAead {
    public final byte[] aesKey;
    public final byte[] hmacKey;
    public final byte kind;

    public FallbackAead(byte[] aesKey, byte[] hmacKey, byte kind) {
        this.aesKey = aesKey;
        this.hmacKey = hmacKey;
        this.kind = kind;
    }
}
