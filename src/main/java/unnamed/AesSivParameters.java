/*
 * Value object pairing an AES-SIV key size in bytes with an output prefix variant; two instances
 * are equal only when both fields match.
 */
package unnamed;

import java.util.Objects;

public final class AesSivParameters extends DeferrableBase {
    public final int keySizeBytes;
    public final OutputPrefixTypeProto variant;

    public AesSivParameters(int keySizeBytes, OutputPrefixTypeProto variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public boolean isDeferred() {
        // Only the RAW variant reports not deferred; every other variant, and null, reports
        // deferred.
        return variant != OutputPrefixTypeProto.RAW;
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesSivParameters)) {
            return false;
        }
        AesSivParameters that = (AesSivParameters) o;
        return that.keySizeBytes == keySizeBytes && that.variant == variant;
    }

    @Override
    public int hashCode() {
        // The class object is mixed into the hash along with both fields, so equal parameters
        // always hash alike.
        return Objects.hash(AesSivParameters.class, keySizeBytes, variant);
    }

    @Override
    public String toString() {
        StringBuilder builder = Analytics.newBuilder("AesSiv Parameters (variant: ", String.valueOf(variant), ", ");
        return QueryBuilder.buildTag(this.keySizeBytes, "-byte key)", builder);
    }
}
