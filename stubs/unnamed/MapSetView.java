// Stand-in for Guava's Maps.KeySet (renamed): the key set view of a map of a multimap.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public abstract class MapSetView extends AbstractSet {
    public final Map map;

    public MapSetView(Object owner, Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }
}
