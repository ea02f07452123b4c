/*
 * Presents the keys of a CompactImmutableMap as an immutable set. Membership checks use map
 * lookups, and iteration, copying and list views use an EntryArray holding the keys.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSetBase {

    public final transient CompactImmutableMap map;
    public final transient EntryArray elementList;

    public ImmutableMapKeySet(CompactImmutableMap map, EntryArray elementList) {
        this.map = map;
        this.elementList = elementList;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        return elementList.copyIntoArray(destination);
    }

    @Override
    public final ImmutableList2 asList() {
        return elementList;
    }

    @Override
    public final boolean contains(Object element) {
        // A key whose lookup returns null counts as absent.
        return map.get(element) != null;
    }

    @Override
    public final Iterator iterator() {
        return elementList.listIterator(0);
    }

    @Override
    public final int elementCount() {
        // The size comes from the map's entry count, not from the element list.
        return map.entryCount;
    }
}
