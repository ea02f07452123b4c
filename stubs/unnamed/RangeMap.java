// Stand-in for the Realtime Database's IndexedNode (renamed): a node as a snapshot reads it.
package unnamed;

public final class RangeMap {
    public final RangeValue node;

    public RangeMap(RangeValue node) {
        this.node = node == null ? ValueNode.EMPTY : node;
    }

    public static RangeMap from(Object node) {
        return new RangeMap(ValueNode.of(node));
    }

    public static RangeMap of(Object node) {
        return from(node);
    }
}
