/*
 * Immutable value key made of a label and two flags; equals and hashCode both cover all three
 * fields, so equal keys hash alike and it can key hash-based maps.
 */
package unnamed;

import android.text.TextUtils;

public final class ConfigKey {
    public final String label;
    public final boolean enabled;
    public final boolean strict;

    public ConfigKey(boolean enabled, boolean strict, String label) {
        this.label = label;
        this.enabled = enabled;
        this.strict = strict;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact class rather than instanceof, and TextUtils.equals treats two
            // null labels as equal.
            if (obj != null && obj.getClass() == ConfigKey.class) {
                ConfigKey other = (ConfigKey) obj;
                return TextUtils.equals(this.label, other.label) && this.enabled == other.enabled && this.strict == other.strict;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (ChallengeKeyBuilder.mixHash(31, 31, this.label) + (this.enabled ? 1231 : 1237)) * 31 + (this.strict ? 1231 : 1237);
    }
}
