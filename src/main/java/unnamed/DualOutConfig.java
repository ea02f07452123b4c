/*
 * An immutable pair of OutConfig values that is equal to another pair only when both members match
 * in the same order, with a matching hashCode. Neither field may be null, because equals and
 * hashCode call methods on both.
 */
package unnamed;

public final class DualOutConfig {
    public final OutConfig primaryOutConfig;
    public final OutConfig secondaryOutConfig;

    public DualOutConfig(OutConfig primaryOutConfig, OutConfig secondaryOutConfig) {
        this.primaryOutConfig = primaryOutConfig;
        this.secondaryOutConfig = secondaryOutConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DualOutConfig) {
            DualOutConfig dualOutConfig = (DualOutConfig) obj;
            if (this.primaryOutConfig.equals(dualOutConfig.primaryOutConfig) && this.secondaryOutConfig.equals(dualOutConfig.secondaryOutConfig)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The primary hash is XORed with 1000003 and multiplied before the secondary hash is XORed
        // in. This means a swapped pair usually hashes differently.
        return ((this.primaryOutConfig.hashCode() ^ 1000003) * 1000003) ^ this.secondaryOutConfig.hashCode();
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig=" + this.secondaryOutConfig + "}";
    }
}
