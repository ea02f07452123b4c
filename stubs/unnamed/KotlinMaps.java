// Stand-in for Kotlin's map helpers (MapsKt).
package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

public final class KotlinMaps {
    // getValue: the value of key, which must be present.
    public static Object a(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    // mapCapacity: a hash map capacity that holds expectedSize entries without rehashing.
    public static int c(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
