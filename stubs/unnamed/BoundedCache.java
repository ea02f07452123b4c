// Stand-in for the image loader's size-bounded LRU cache (renamed), as the caches built on it call it: entries by key,
// each weighing sizeOf, and a hook for evicted entries.
package unnamed;

import java.util.LinkedHashMap;

public class BoundedCache {
    public final LinkedHashMap entries = new LinkedHashMap(100, 0.75f, true);
    public final long maxSize;

    public BoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void onEntryEvicted(Object key, Object value) {
    }
}
