// Stand-in for an unmodifiable view of an identity map's entries.
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class FrozenIdentityMap {
    public final Map entries;

    public FrozenIdentityMap(IdentityHashMap map) {
        this.entries = Collections.unmodifiableMap(map);
    }
}
