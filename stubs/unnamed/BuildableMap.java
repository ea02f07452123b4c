// Stand-in for the renamed map builder (Kotlin's MapBuilder): filled by put, then frozen by build; length is the size.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class BuildableMap {
    private final LinkedHashMap backing;
    private boolean built;
    public int length;

    public BuildableMap(int expectedSize) {
        this.backing = new LinkedHashMap(Math.max(16, expectedSize * 2));
    }

    public Object put(Object key, Object value) {
        if (built) {
            throw new UnsupportedOperationException("Map is built and read-only");
        }
        Object old = backing.put(key, value);
        length = backing.size();
        return old;
    }

    public BuildableMap build() {
        built = true;
        return this;
    }

    public Set<Map.Entry> entrySet() {
        return Collections.unmodifiableMap(backing).entrySet();
    }
}
