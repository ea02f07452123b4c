/*
 * Entry-set view of an ImmutableMap, backed by an entries array and an explicit size. Membership
 * is checked against the map, while iteration and array copying go through the list form that
 * createAsList builds.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet2 extends ImmutableSet {
    public final transient Object[] entries;
    public final transient ImmutableMap map;
    public final transient int size;

    public ImmutableEntrySet2(ImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override 
    public final boolean contains(Object object) {
        Map.Entry entry;
        if (object instanceof Map.Entry) {
            entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its value is non-null and equals the map's value for that
            // key, so an entry with a null value never matches.
            if (value == null || !value.equals(this.map.get(key))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override 
    public final int copyIntoArray(int offset, Object[] destination) {
        // Delegates to the list view, so copied elements keep the same order as iteration.
        return asList().copyInto(offset, destination);
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override 
    public final UnmodifiableListIterator listIterator() {
        return asList().listIterator(0);
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Returns the size passed to the constructor, not the length of entries.
     */
    @Override 
    public final int size() {
        return this.size;
    }

    @Override 
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntrySetAsList(this);
    }
}
