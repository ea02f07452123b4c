/*
 * Read-only map entry that also carries next and previous links, so entries can be chained in both
 * directions while key and value stay fixed.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry {

    public final Object key;
    public final Object value;
    public MapNode next;
    public MapNode previous;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj != this) {
            result = false;
            if (obj instanceof MapNode) {
                MapNode entry = (MapNode) obj;
                // Only another MapNode can match, not any other Map.Entry. Key and value must be
                // non-null here, because both are dereferenced.
                result = this.key.equals(entry.key) && this.value.equals(entry.value);
            }
        }
        else result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes keeps nodes that are equal under equals on the same hash.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
