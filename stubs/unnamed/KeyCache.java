// Stand-in for the image library's small cache of safe keys: keeps at most maxSize entries, the
// least recently used leaving first. Callers synchronize on it.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyCache {
    public final long maxSize;
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);

    public KeyCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        Object previous = map.put(key, value);
        while (map.size() > maxSize) {
            Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
        return previous;
    }
}
