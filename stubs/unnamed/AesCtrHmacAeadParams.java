// Stand-in for the crypto library's AES-CTR-HMAC AEAD parameters: AES and HMAC key sizes, IV and tag
// sizes in bytes, the HMAC hash and the output prefix variant.
package unnamed;

import java.util.Objects;

/**
 * Equal and hashed by all six fields; unlike Tink, whose builder rejects unsupported key, IV and
 * tag sizes, this public constructor accepts any values unchecked.
 */
public final class AesCtrHmacAeadParams extends DeferrableBase {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int ivSize;
    public final int tagSize;
    public final HashType hashType;
    public final AeadVariant variant;

    public AesCtrHmacAeadParams(int aesKeySize, int hmacKeySize, int ivSize, int tagSize, HashType hashType, AeadVariant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }

    public final boolean hasIdRequirement() {
        return variant != AeadVariant.NO_PREFIX;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesCtrHmacAeadParams)) {
            return false;
        }
        AesCtrHmacAeadParams p = (AesCtrHmacAeadParams) o;
        return p.aesKeySize == aesKeySize && p.hmacKeySize == hmacKeySize && p.ivSize == ivSize
                && p.tagSize == tagSize && p.hashType == hashType && p.variant == variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(AesCtrHmacAeadParams.class, aesKeySize, hmacKeySize, ivSize, tagSize, hashType, variant);
    }

    @Override
    public String toString() {
        return "AesCtrHmacAead Parameters (variant: " + variant + ", hashType: " + hashType + ", " + ivSize
                + "-byte IV, and " + tagSize + "-byte tags, and " + aesKeySize + "-byte AES key, and "
                + hmacKeySize + "-byte HMAC key)";
    }
}
