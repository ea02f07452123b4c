/*
 * Holds the key size, IV size and variant of an AES-EAX parameter set and gives it value
 * semantics. Two instances are equal exactly when all three fields match, and the hash and text
 * form also carry a tag size fixed at 16 bytes.
 */
package unnamed;

import java.util.Objects;

public final class AesEaxParameters extends Parameters {
    public final int ivSizeBytes;
    public final int keySizeBytes;
    public final Variant variant;

    public AesEaxParameters(int keySizeBytes, int ivSizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // NONE is the one variant that reports no ID requirement.
        return this.variant != Variant.NONE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesEaxParameters)) {
            return false;
        }
        AesEaxParameters that = (AesEaxParameters) obj;
        if (that.keySizeBytes == this.keySizeBytes && that.ivSizeBytes == this.ivSizeBytes && that.variant == this.variant) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class object and the constant 16 are hashed as well, but both are the same for every
        // instance, so the hash still follows the three fields that equals compares.
        return Objects.hash(new Object[]{AesEaxParameters.class, Integer.valueOf(this.keySizeBytes), Integer.valueOf(this.ivSizeBytes), 16, this.variant});
    }

    @Override
    public final String toString() {
        return "AesEax Parameters (variant: " + this.variant + ", " + this.ivSizeBytes + "-byte IV, 16-byte tag, and " + this.keySizeBytes + "-byte key)";
    }
}
