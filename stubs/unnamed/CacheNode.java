// Stand-in for the realtime database's CacheNode: an indexed node and whether it is complete and filtered.
package unnamed;

public final class CacheNode {
    public final Object indexedNode;
    public final boolean complete;
    public final boolean filtered;

    public CacheNode(RangeMap node, boolean complete, boolean filtered) {
        this.indexedNode = node;
        this.complete = complete;
        this.filtered = filtered;
    }

    // A complete, unfiltered node knows all its children.
    public boolean hasChild(Codec key) {
        return complete && !filtered;
    }
}
