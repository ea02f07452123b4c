// Stand-in for the crash reporter's custom keys map: at most maxEntries keys; put reports whether
// the map changed. Keys and values are cut to 1024 chars.
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class KeyValueMap {
    public final int maxEntries;
    public final HashMap<String, String> keys = new HashMap<>();

    public KeyValueMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public synchronized boolean put(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        key = key.trim();
        if (key.length() > 1024) {
            key = key.substring(0, 1024);
        }
        if (value != null) {
            value = value.trim();
            if (value.length() > 1024) {
                value = value.substring(0, 1024);
            }
        }
        if (keys.containsKey(key)) {
            if (Objects.equals(keys.get(key), value)) {
                return false;
            }
            keys.put(key, value);
            return true;
        }
        if (keys.size() >= maxEntries) {
            return false;
        }
        keys.put(key, value);
        return true;
    }
}
