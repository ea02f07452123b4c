// Stand-in for the renamed ArrayMap of androidx.collection; size is read as a field, so it is kept
// equal to size() after every change.
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public class ObjectMap<K, V> extends ArrayMap<K, V> {

    public int size;

    public ObjectMap(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        size = super.size();
        return old;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        super.putAll(map);
        size = super.size();
    }

    @Override
    public V removeAt(int index) {
        V old = super.removeAt(index);
        size = super.size();
        return old;
    }

    @Override
    public V remove(Object key) {
        V old = super.remove(key);
        size = super.size();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        size = 0;
    }
}
