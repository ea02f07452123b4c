// Stand-in for the entry helper of the map maker library: makes, copies and fills the entries of a segment.
package unnamed;

public interface EntryHelper {
    ReferenceStrength weakRef();

    ReferenceStrength strongRef();

    WeakKeyEntry createNode(MapSegment segment, Object key, int hash, WeakKeyEntry next);

    WeakKeyEntry tryCreateNode(MapSegment segment, WeakKeyEntry original, WeakKeyEntry newNext);

    void setValue(MapSegment segment, WeakKeyEntry entry, Object value);

    MapSegment createHolder(ArrayMap2 map, int initialCapacity);
}
