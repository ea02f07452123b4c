// Stand-in for the realtime database's CacheNode: an indexed node and whether it is complete and filtered.
package unnamed;

public final class CacheNode {
    public final Object indexedNode;
    public final boolean complete;
    public final boolean filtered;

    public CacheNode(SnapshotMapper node, boolean complete, boolean filtered) {
        this.indexedNode = node;
        this.complete = complete;
        this.filtered = filtered;
    }

    // A complete, unfiltered node knows all its children; otherwise only those it holds.
    public boolean hasChild(Codec key) {
        return (complete && !filtered) || ((SnapshotMapper) indexedNode).node.hasChild(key);
    }

    // An empty path asks for the whole node; otherwise its first key decides.
    public boolean includesPath(ChildKey path) {
        return path.isEmpty() ? complete && !filtered : hasChild(path.getFront());
    }
}
