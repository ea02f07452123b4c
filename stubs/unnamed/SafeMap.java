// Stand-in for androidx.collection's SimpleArrayMap under its shrunk name (used by ExtendableSavedState,
// SettingsHolder3, SpanExtras and the recycler's record store): keys and values in two parallel lists, in the
// order they were put; size is the number of entries.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public class SafeMap {
    public int size;
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;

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

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : values.get(index);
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
        return index < 0 ? null : removeAt(index);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(keys.get(i)).append('=').append(values.get(i));
        }
        return builder.append('}').toString();
    }
}
