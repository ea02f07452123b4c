// Stand-in for a map keyed by int ids (AndroidX's SimpleArrayMap as the shrinker renamed it), with its size as a field.
package unnamed;

import java.util.HashMap;

public class LongMap<V> extends HashMap<Integer, V> {
    public int size;

    public LongMap(int capacity) {
        super(Math.max(capacity, 1));
    }

    @Override
    public V put(Integer key, V value) {
        V previous = super.put(key, value);
        size = super.size();
        return previous;
    }

    @Override
    public V remove(Object key) {
        V previous = super.remove(key);
        size = super.size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        size = 0;
    }
}
