// Stand-in for the support library's tint list cache of one context (a SparseArrayCompat) under its shrunk name:
// keys kept ascending, with the values at the same places.
package unnamed;

import java.util.Arrays;

public class ColorStateListCache {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;

    public int indexOf(int key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }

    public void put(int key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (size >= keys.length) {
            keys = Arrays.copyOf(keys, size * 2 + 1);
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }
}
