// Stand-in for the support library's drawable cache of one context (a LongSparseArray of weak constant states)
// under its shrunk name.
package unnamed;

import android.util.LongSparseArray;

public class DrawableCache {
    public final LongSparseArray<Object> entries = new LongSparseArray<>();

    public Object get(long key) {
        return entries.get(key);
    }

    public void remove(long key) {
        entries.remove(key);
    }

    public void put(Object value, long key) {
        entries.put(key, value);
    }
}
