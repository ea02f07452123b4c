/*
 * Immutable settings for AES-GCM keys: the key size in bytes and a variant. The variant decides
 * whether keys need an ID. Equality, hashing and the text form all depend only on those two
 * fields, with a fixed 12-byte IV and 16-byte tag.
 */
package unnamed;

import java.util.Objects;

/** Parameters for AES-GCM keys. */
public final class AesGcmParameters extends KeyParameters {
    public final int keySizeBytes;
    public final AesGcmVariant variant;

    public AesGcmParameters(int keySizeBytes, AesGcmVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public boolean hasIdRequirement() {
        // Any variant other than NO_ID_REQUIREMENT, compared by identity, means keys built from
        // these parameters need an ID.
        return variant != AesGcmVariant.NO_ID_REQUIREMENT;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also returns false for null.
        if (!(o instanceof AesGcmParameters)) {
            return false;
        }
        AesGcmParameters that = (AesGcmParameters) o;
        return that.keySizeBytes == keySizeBytes && that.variant == variant;
    }

    @Override
    public int hashCode() {
        // The constants 12 and 16 (IV and tag sizes) and the class are the same for every
        // instance, so equal objects still get equal hashes.
        return Objects.hash(AesGcmParameters.class, keySizeBytes, 12, 16, variant);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AesGcm Parameters (variant: ").append(variant).append(", 12-byte IV, 16-byte tag, and ");
        builder.append(keySizeBytes).append("-byte key)");
        return builder.toString();
    }
}
