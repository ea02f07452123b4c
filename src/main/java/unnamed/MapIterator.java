/*
 * Walks the entries of a circular linked map, either a NodeMap (kind 0) or a TreeMapBase (kind 1),
 * from the entry after the header sentinel until it wraps back to the header. It snapshots the
 * map's modCount and throws ConcurrentModificationException when the map changes outside this
 * iterator. The class is abstract and defines no next(), so subclasses call nextNode or nextEntry
 * to match their kind. remove() deletes the last returned entry and resyncs the count.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapIterator implements Iterator {
    public final byte kind;
    public final AbstractMap map;
    /**
     * Null when there is nothing to remove: at the start, or right after a remove.
     */
    public Map.Entry lastReturned;
    public Map.Entry next;
    public int expectedModCount;

    public MapIterator(NodeMap nodeMap) {
        this.kind = (byte) 0;
        this.map = nodeMap;
        this.next = nodeMap.header.next;
        this.lastReturned = null;
        this.expectedModCount = nodeMap.modCount;
    }

    public MapIterator(TreeMapBase treeMapBase) {
        this.kind = (byte) 1;
        this.map = treeMapBase;
        this.next = treeMapBase.header.next;
        this.lastReturned = null;
        this.expectedModCount = treeMapBase.modCount;
    }

    /**
     * Only valid for kind 0, since it casts the map to NodeMap. At the header it calls
     * noSuchElement, and the null return is reached only if that call returns.
     */
    public final NodeEntry nextNode() {
        NodeEntry nodeEntry = (NodeEntry) this.next;
        NodeMap nodeMap = (NodeMap) this.map;
        if (nodeEntry != nodeMap.header) {
            if (nodeMap.modCount == this.expectedModCount) {
                this.next = nodeEntry.next;
                this.lastReturned = nodeEntry;
                return nodeEntry;
            }
            throw new ConcurrentModificationException();
        }
        ErrorLogger.noSuchElement();
        return null;
    }

    /**
     * The kind 1 counterpart of nextNode, with the same header and modCount checks.
     */
    public final TreeEntry nextEntry() {
        TreeMapBase treeMapBase = (TreeMapBase) this.map;
        TreeEntry treeEntry = (TreeEntry) this.next;
        if (treeEntry != treeMapBase.header) {
            if (treeMapBase.modCount == this.expectedModCount) {
                this.next = treeEntry.next;
                this.lastReturned = treeEntry;
                return treeEntry;
            }
            throw new ConcurrentModificationException();
        }
        ErrorLogger.noSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return ((NodeEntry) this.next) != ((NodeMap) this.map).header;
            default:
                return ((TreeEntry) this.next) != ((TreeMapBase) this.map).header;
        }
    }

    /**
     * Allowed once per returned entry; a second remove finds lastReturned null and calls
     * illegalState.
     */
    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                NodeMap nodeMap = (NodeMap) this.map;
                NodeEntry nodeEntry = (NodeEntry) this.lastReturned;
                if (nodeEntry != null) {
                    nodeMap.deleteEntry(nodeEntry, true);
                    this.lastReturned = null;
                    // Takes the map's count after the deletion so the iterator's own removal is
                    // not reported as a concurrent change.
                    this.expectedModCount = nodeMap.modCount;
                    return;
                }
                StateErrors.illegalState();
                return;
            default:
                TreeMapBase treeMapBase = (TreeMapBase) this.map;
                TreeEntry treeEntry = (TreeEntry) this.lastReturned;
                if (treeEntry != null) {
                    treeMapBase.deleteEntry(treeEntry, true);
                    this.lastReturned = null;
                    this.expectedModCount = treeMapBase.modCount;
                    return;
                }
                StateErrors.illegalState();
                return;
        }
    }
}
