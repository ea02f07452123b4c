// Stand-in for an entry of the second shaded copy of Gson's LinkedTreeMap (renamed): key, value and its neighbours on the map's list.
package unnamed;

import java.util.Map;

public class TreeEntry implements Map.Entry {
    public Object key;
    public Object value;
    public TreeEntry next;
    public TreeEntry previous;

    // The header: a list of no entries.
    public TreeEntry() {
        next = this;
        previous = this;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }
}
