// Stand-in for the Kotlin map builder's base iterator: the map's slot it stands at, the slot last returned, and the
// change count it expects; it passes over the slots of removed entries.
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class BaseCollectionIterator {
    public Object map;
    public int cursor;
    public int lastReturned;
    public int expectedModCount;

    public BaseCollectionIterator(int cursor) {
        this.cursor = cursor;
    }

    public final void advance() {
        MutableMap m = (MutableMap) map;
        while (cursor < m.size && cursor < m.presence.length && m.presence[cursor] < 0) {
            cursor++;
        }
    }

    public final boolean hasNext() {
        return cursor < ((MutableMap) map).size;
    }

    public final void checkModCount() {
        if (((MutableMap) map).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
