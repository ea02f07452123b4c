/*
 * Holds a map as a read-only view. Equality and hash come from its entries, so two wrappers with
 * equal contents are equal.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMapWrapper {
    public static final ImmutableMapWrapper EMPTY = new ImmutableMapWrapper(new HashMap());
    public final Map map;

    public ImmutableMapWrapper(HashMap map) {
        // This is a view, not a copy, so later changes to the passed HashMap still show through.
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmutableMapWrapper)) {
            return false;
        }
        return this.map.equals(((ImmutableMapWrapper) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
