// Stand-in for the architecture library's linked map (SafeIterableMap, renamed): entries in insertion order, linked
// from head to tail.
package unnamed;

public class LinkedEntryMap {
    public MapNode head;
    public MapNode tail;
    public int size;

    public MapNode getEntry(Object key) {
        MapNode node = head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    // A present key keeps its value, which is returned; a new key is appended at the tail.
    public Object put(Object key, Object value) {
        MapNode entry = getEntry(key);
        if (entry != null) {
            return entry.value;
        }
        MapNode fresh = new MapNode(key, value);
        size++;
        if (tail == null) {
            head = fresh;
        } else {
            tail.next = fresh;
            fresh.previous = tail;
        }
        tail = fresh;
        return null;
    }

    // Unlinks the key's entry; null when the key is absent.
    public Object remove(Object key) {
        MapNode entry = getEntry(key);
        if (entry == null) {
            return null;
        }
        size--;
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            head = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            tail = entry.previous;
        }
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }
}
