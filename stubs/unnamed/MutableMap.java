// Stand-in for Kotlin's MapBuilder (renamed): keys and values in parallel arrays, the count of changes that its entry
// views check, and whether it may still change.
package unnamed;

public class MutableMap {
    public Object[] keys = new Object[0];
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    // The slots in use (removed entries leave their slot behind), and for each slot its hash bucket, negative
    // once the entry was removed.
    public int size;
    public int[] presence = new int[0];

    // A slot holds an entry unless its presence is negative (slots past presence's end hold one).
    private boolean inUse(int i) {
        return i >= presence.length || presence[i] >= 0;
    }

    public boolean isEmpty() {
        for (int i = 0; i < size; i++) {
            if (inUse(i)) {
                return false;
            }
        }
        return true;
    }

    // The first slot in use whose value equals value, or -1.
    public int indexOfValue(Object value) {
        for (int i = 0; values != null && i < size; i++) {
            if (inUse(i) && java.util.Objects.equals(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    // Empties the slot and marks it removed.
    public void removeEntryAt(int index) {
        keys[index] = null;
        if (values != null) {
            values[index] = null;
        }
        if (presence.length < size) {
            presence = java.util.Arrays.copyOf(presence, size);
        }
        presence[index] = -1;
        modCount++;
    }

    public void clear() {
        checkIsMutable();
        java.util.Arrays.fill(keys, null);
        if (values != null) {
            java.util.Arrays.fill(values, null);
        }
        presence = new int[0];
        size = 0;
        modCount++;
    }
}
