/*
 * Live collection of a MutableMap's values: reads and removals go straight to the map and adding
 * is rejected. remove, removeAll and retainAll first call checkIsMutable.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, ImmutableMap2 {
    public final MutableMap map;

    public MapValuesView(MutableMap editableMap) {
        this.map = editableMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        // A null argument throws NullPointerException here, before the unsupported-operation
        // error.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // Clears the whole backing map, keys included.
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        MutableMap map = this.map;
        map.getClass();
        return new CollectionIterator(map, (byte) 2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        MutableMap map = this.map;
        map.checkIsMutable();
        // Only the one entry at the index indexOfValue returns is removed, so a value stored under
        // two keys still remains once.
        int i = map.indexOfValue(obj);
        if (i < 0) {
            return false;
        }
        map.removeEntryAt(i);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        // AbstractCollection walks iterator() and removes through it, so entries leave the map as
        // matches are found.
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Reads the map's size field directly rather than counting.
        return this.map.size;
    }
}
