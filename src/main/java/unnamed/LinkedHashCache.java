/*
 * Keeps LinkedEntryMap's doubly linked entry list in insertion order, and adds a HashMap index so
 * getEntry finds keys directly instead of walking the list.
 */
package unnamed;

import java.util.HashMap;

public final class LinkedHashCache extends LinkedEntryMap {

    public final HashMap index = new HashMap();

    @Override
    public final MapNode getEntry(Object key) {
        return (MapNode) index.get(key);
    }

    @Override
    public final Object put(Object k, Object v) {
        // An existing key keeps its old value: put returns that value and leaves both the list and
        // the index unchanged.
        MapNode e = getEntry(k);
        if (e != null) return e.value;
        final MapNode fresh = new MapNode(k, v);
        size++;
        if (tail == null) {
            head = fresh;
            tail = fresh;
        } else {
            // append the new entry at the tail of the list
            tail.next = fresh;
            fresh.previous = tail;
            tail = fresh;
        }
        index.put(k, fresh);
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Object ret = super.remove(key);
        index.remove(key);
        return ret;
    }
}
