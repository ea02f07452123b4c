/*
 * Provides a live Map.Entry view of one slot in a MutableMap, whose keys and values sit in
 * parallel arrays at the same index. The entry records the map's modCount when it is created, and
 * getKey, getValue and setValue each compare it again. They throw ConcurrentModificationException
 * once the map has been modified in between. setValue writes through to the map's values array and
 * creates that array on first use.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class IndexedMapEntry<K, V> implements Map.Entry<K, V>, ImmutableMap2 {

    /**
     * Slot position in both the keys and the values array.
     */
    public final int index;
    public final int expectedModCount;

    public final MutableMap map;

    public IndexedMapEntry(MutableMap map, int index) {
        this.map = map;
        this.index = index;
        // Snapshot taken now; any later change to the map's modCount makes this entry throw on
        // access.
        this.expectedModCount = map.modCount;
    }

    public final void checkModCount() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException(
                    "The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry<?, ?>) o;
            // Compares with any Map.Entry by key and value, as the Map.Entry contract requires.
            return ObjectEquality.equal(that.getKey(), this.getKey())
                    && ObjectEquality.equal(that.getValue(), this.getValue());
        }
        return false;
    }

    @Override
    public final K getKey() {
        checkModCount();
        return (K) this.map.keys[this.index];
    }

    @Override
    public final V getValue() {
        checkModCount();
        Object[] values = this.map.values;
        return (V) values[this.index];
    }

    @Override
    public final int hashCode() {
        K key = this.getKey();
        V value = this.getValue();
        // Key hash XOR value hash, with 0 for null, matching the Map.Entry contract so that equal
        // entries of different classes hash alike.
        return (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final V setValue(V value) {
        checkModCount();
        MutableMap map = this.map;
        // checkIsMutable runs before the values array is created or written.
        map.checkIsMutable();
        Object[] values = map.values;
        if (values == null) {
            int length = map.keys.length;
            if (length < 0) {
                ArgumentChecks.fail("capacity must be non-negative.");
                return null;
            }
            // the values array is created on first write, sized like the keys array
            values = new Object[length];
            map.values = values;
        }
        Object oldValue = values[this.index];
        values[this.index] = value;
        // Returns the value previously in the slot, which is null when the array was just created.
        return (V) oldValue;
    }

    @Override
    public final String toString() {
        // Goes through getKey and getValue, so printing an entry after the map has changed also
        // throws.
        return getKey() + "=" + getValue();
    }
}
