// Stand-in for the Realtime Database's EmptyNode under a renamed name: the empty node.
package unnamed;

public final class EmptyNodes {
    public static final Entry EMPTY = ValueNode.EMPTY;
}
