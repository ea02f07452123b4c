// Stand-in for a renamed map of keys to times (the last time each key was seen).
package unnamed;

import java.util.HashMap;

public class IntLongMap extends HashMap<String, Long> {
    public IntLongMap(int capacity) {
        super(Math.max(capacity, 4));
    }

    public void put(String key, long time) {
        super.put(key, time);
    }
}
