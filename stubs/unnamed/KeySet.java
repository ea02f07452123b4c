// Stand-in for Firebase's ImmutableSortedSet: a sorted set that inserting and removing copy.
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

public final class KeySet implements Iterable {
    public final TreeMap entries;

    public KeySet(Comparator comparator) {
        this.entries = new TreeMap(comparator);
    }

    private KeySet(TreeMap entries) {
        this.entries = entries;
    }

    public KeySet insert(Object key) {
        // Each insert copies the whole map in linear time, whereas Firebase's persistent tree
        // shares its unchanged nodes.
        TreeMap copy = new TreeMap(entries);
        copy.put(key, null);
        return new KeySet(copy);
    }

    public KeySet remove(Object key) {
        if (!entries.containsKey(key)) {
            return this;
        }
        TreeMap copy = new TreeMap(entries);
        copy.remove(key);
        return new KeySet(copy);
    }

    public boolean contains(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public Iterator iterator() {
        return entries.keySet().iterator();
    }
}
