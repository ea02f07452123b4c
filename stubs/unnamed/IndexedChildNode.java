// Stand-in for the realtime database's index of a node's children: the children sorted by a query's index, or
// FALLBACK when the node's own key order serves.
package unnamed;

public final class IndexedChildNode {
    public static final IndexedChildNode FALLBACK = new IndexedChildNode(null);

    public final SortedEntries map;

    public IndexedChildNode(SortedEntries map) {
        this.map = map;
    }
}
