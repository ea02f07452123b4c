// Stand-in for the crypto library's AES-CTR + HMAC AEAD built on the platform's JCE cipher: the AES and HMAC keys
// and the provider of the AES/CTR cipher.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

public class JceAesCtrHmacAead {
    public final byte[] aesKey;
    public final byte[] hmacKey;
    public final Provider provider;

    public JceAesCtrHmacAead(byte[] aesKey, byte[] hmacKey, Provider provider) {
        this.aesKey = aesKey;
        this.hmacKey = hmacKey;
        this.provider = provider;
    }

    /** The platform's AES/CTR cipher; throws when the platform has none. */
    public static Cipher getCipher() throws GeneralSecurityException {
        return Cipher.getInstance("AES/CTR/NoPadding");
    }
}
