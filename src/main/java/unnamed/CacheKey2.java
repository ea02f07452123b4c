/*
 * Immutable key that groups a client, a configuration and a label. equals compares all three
 * values, and hashCode returns a value built once from them, so the key can be used in hash-based
 * collections.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey2 {
    public final ApiClient key;
    public final Constants3 config;
    public final String label;
    public final int hash;

    public CacheKey2(ApiClient key, Constants3 config, String label) {
        this.key = key;
        this.config = config;
        this.label = label;
        // Computed once in the constructor from the same three values that equals compares, in the
        // same order.
        hash = Arrays.hashCode(new Object[]{key, config, label});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 localLibraryConfiguration = (CacheKey2) obj;
        if (ObjectsUtil.equal(key, localLibraryConfiguration.key) && ObjectsUtil.equal(config, localLibraryConfiguration.config)
                && ObjectsUtil.equal(label, localLibraryConfiguration.label))
            return true;
        else
            return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
