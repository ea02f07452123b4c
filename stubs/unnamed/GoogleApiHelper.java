// Stand-in for a merged helper of the Google libraries; the kind picks its role. Kind 18 is the
// builder of AES-CTR-HMAC AEAD parameters, which checks each size as it is set.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class GoogleApiHelper {
    public final byte kind;
    public Integer aesKeySize;
    public Integer hmacKeySize;
    public Integer ivSize;
    public Integer tagSize;
    public HashType hashType;
    public AeadVariant variant = AeadVariant.NO_PREFIX;

    public GoogleApiHelper(byte kind) {
        this.kind = kind;
    }

    public final void setAesKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 24 && size != 32) {
            throw new InvalidAlgorithmParameterException("Invalid key size " + size + "; only 16-byte, 24-byte and 32-byte AES keys are supported");
        }
        aesKeySize = size;
    }

    public final void setHmacKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size < 16) {
            throw new InvalidAlgorithmParameterException("Invalid key size in bytes " + size + "; HMAC key must be at least 16 bytes");
        }
        hmacKeySize = size;
    }

    public final void setIvSize(int size) throws GeneralSecurityException {
        if (size < 12 || size > 16) {
            throw new GeneralSecurityException("Invalid IV size in bytes " + size + "; IV size must be between 12 and 16 bytes");
        }
        ivSize = size;
    }

    public final void setTagSize(int size) throws GeneralSecurityException {
        if (size < 10) {
            throw new GeneralSecurityException("Invalid tag size in bytes " + size + "; must be at least 10 bytes");
        }
        tagSize = size;
    }

    public final AesCtrHmacAeadParams build() throws GeneralSecurityException {
        if (aesKeySize == null || hmacKeySize == null || ivSize == null || tagSize == null) {
            throw new GeneralSecurityException("AES key size, HMAC key size, IV size and tag size must be set");
        }
        if (hashType == null) {
            throw new GeneralSecurityException("Hash type is not set");
        }
        if (variant == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        // Unlike Tink's AesCtrHmacAeadParameters builder, which also rejects a tag longer than the
        // chosen hash's output (for example, more than 20 bytes with SHA-1), this stub accepts any
        // tag size of 10 bytes or more, whatever the hash.
        return new AesCtrHmacAeadParams(aesKeySize, hmacKeySize, ivSize, tagSize, hashType, variant);
    }
}
