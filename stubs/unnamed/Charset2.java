// Stand-in for the Realtime Database's EmptyNode under a renamed name: the empty node.
package unnamed;

public final class Charset2 {
    public static final Entry EMPTY = ValueNode.EMPTY;
    public static final Entry DEFAULT = ValueNode.EMPTY;
}
