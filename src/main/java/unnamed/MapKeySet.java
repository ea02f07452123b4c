/*
 * SortedSet view whose ordering operations read the SortedMap held in map. Range views wrap the
 * matching submap in a new view with the same owner. first, last and comparator come from the
 * map's keys.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class MapKeySet extends MapSetView implements SortedSet {
    public final MapContainer owner;

    public MapKeySet(MapContainer mapContainer, SortedMap sortedMap) {
        super(mapContainer, sortedMap);
        this.owner = mapContainer;
    }

    public SortedMap sortedMap() {
        return (SortedMap) this.map;
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        // Under the SortedMap contract, the end key is exclusive, and on an empty map first and
        // last throw NoSuchElementException.
        return new MapKeySet(this.owner, sortedMap().subMap(obj, obj2));
    }

    @Override
    public SortedSet headSet(Object obj) {
        return new MapKeySet(this.owner, sortedMap().headMap(obj));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new MapKeySet(this.owner, sortedMap().tailMap(obj));
    }

    @Override
    public final Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public final Object first() {
        return sortedMap().firstKey();
    }

    @Override
    public final Comparator comparator() {
        return sortedMap().comparator();
    }
}
