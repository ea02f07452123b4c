/*
 * Immutable value copied from an ApiCallRunnable's enabled and label, with DEFAULT built from a
 * fresh one whose enabled is false.
 */
package unnamed;

import java.util.Arrays;

public final class ConfigOptions implements Constants3
{
    public static final ConfigOptions DEFAULT;
    public final boolean enabled;
    public final String label;
    
    static {
        final ApiCallRunnable qb = new ApiCallRunnable();
        qb.enabled = Boolean.FALSE;
        DEFAULT = new ConfigOptions(qb);
    }
    
    public ConfigOptions(final ApiCallRunnable qb) {
        // Unboxing throws NullPointerException if the builder's enabled is still null.
        this.enabled = (Boolean)qb.enabled;
        this.label = (String)qb.label;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConfigOptions)) {
            return false;
        }
        final ConfigOptions configOptions = (ConfigOptions)o;
        // equals and hashCode both use enabled and label, so equal objects hash alike.
        return ObjectsUtil.equal(null, null) && this.enabled == configOptions.enabled && ObjectsUtil.equal(this.label, configOptions.label);
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { null, this.enabled, this.label });
    }
}
