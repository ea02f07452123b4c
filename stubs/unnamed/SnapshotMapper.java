// Stand-in for the realtime database's indexed node: a node, the index it is ordered by and the
// children sorted by that index once they are needed (indexed, null until then). RangeMap is its other name.
package unnamed;

import java.util.Iterator;

public class SnapshotMapper {
    public final Entry node;
    public final Object index;
    public Object indexed;
    // The children sorted by the index, made by ensureIndexed; FALLBACK when the key order serves.
    public IndexedChildNode sortedIndex;

    public void ensureIndexed() {
        if (sortedIndex == null) {
            sortedIndex = index == KeyOrder.INSTANCE || !(index instanceof java.util.Comparator)
                    ? IndexedChildNode.FALLBACK : new IndexedChildNode(new SortedEntries(node, (java.util.Comparator) index));
        }
    }

    public SnapshotMapper(Entry node, Object index) {
        this.node = node == null ? ValueNode.EMPTY : node;
        this.index = index;
    }

    public SnapshotMapper(Entry node, Object index, Object indexed) {
        this.node = node == null ? ValueNode.EMPTY : node;
        this.index = index;
        this.indexed = indexed;
    }

    // A node ordered by the default (priority) index.
    public static SnapshotMapper of(Entry node) {
        return new SnapshotMapper(node, DefaultIndex.instance);
    }

    public static SnapshotMapper wrap(Entry node) {
        return of(node);
    }

    // A node made from a plain value (a Map gives children), or the node itself.
    public static SnapshotMapper from(Object value) {
        return of(value instanceof Entry ? (Entry) value : ValueNode.of(value));
    }

    // This node with the child under key replaced, ordered by the same index.
    public SnapshotMapper updateChild(Codec key, Entry child) {
        return new SnapshotMapper(node.updateChild(key, child), index);
    }

    public SnapshotMapper withChild(Codec key, Entry child) {
        return updateChild(key, child);
    }

    public SnapshotMapper withValue(Codec key, Entry child) {
        return updateChild(key, child);
    }

    // The node's children (the entries of the node).
    public Iterator iterator() {
        return ((Iterable) node).iterator();
    }
}
