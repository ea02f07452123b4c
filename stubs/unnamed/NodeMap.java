// Stand-in for Gson's LinkedTreeMap (renamed): its entries in insertion order on a list around a header, and the count of changes
// that its iterators check.
package unnamed;

import java.util.AbstractMap;

public abstract class NodeMap extends AbstractMap {
    public final NodeEntry header = new NodeEntry();
    public int modCount;
    public int size;

    // Takes the entry out of the map's list.
    public void deleteEntry(NodeEntry entry, boolean unlink) {
        if (unlink) {
            entry.previous.next = entry.next;
            entry.next.previous = entry.previous;
        }
        size--;
        modCount++;
    }
}
