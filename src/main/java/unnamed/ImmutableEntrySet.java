/*
 * Entry-set view of an ImmutableMap, backed by an entries array and a given size. Membership is
 * answered by looking the key up in the map. Iteration and copying to an array go through G(), and
 * H supplies an EntrySetListView over this set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends xwa {
    public final transient Object[] entries;
    public final transient ImmutableMap map;
    /**
     * The size is taken as given rather than from entries.length.
     */
    public final transient int size;

    public ImmutableEntrySet(ImmutableMap map, Object[] entries, int size) {
        super((byte) 6);
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final vra H() {
        return new EntrySetListView(this);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained. Any other entry matches only when the
            // map maps its key to an equal value.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return G().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int w(Object[] array) {
        return G().w(array);
    }
}
