// Stand-in for the support library's array map (SimpleArrayMap, renamed) that ExtendableSavedState, SettingsHolder3,
// SpanExtras and the item info store use: keys and values in insertion order, looked up by equals, size as a field.
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps entries in insertion order and finds keys by a linear equals scan, whereas SimpleArrayMap
 * sorts entries by hash code and binary-searches them, so the entry at a given keyAt or valueAt
 * index can differ.
 */
public class SafeMap {
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;
    public int size;

    public SafeMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Map.Entry entryAt(int index) {
        return new AbstractMap.SimpleImmutableEntry(keys.get(index), values.get(index));
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? values.get(index) : null;
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    public Object removeAt(int index) {
        keys.remove(index);
        size--;
        return values.remove(index);
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                b.append(", ");
            }
            b.append(keys.get(i)).append('=').append(values.get(i));
        }
        return b.append('}').toString();
    }
}
