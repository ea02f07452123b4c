// Stand-in for the Realtime Database's MutableData (renamed): a transaction's view of the node at a path under the
// root it edits.
package unnamed;

public final class MutableNode {
    public final NodeHolder holder;
    public final ChildKey path;

    public MutableNode(NodeHolder holder, ChildKey path) {
        this.holder = holder;
        this.path = path;
    }

    /** The data at this path (this object: reads and writes go through the shared holder). */
    public MutableNode resolve() {
        return this;
    }

    @Override
    public String toString() {
        return "MutableData { key = " + path.back() + ", value = " + holder.root.getChild(path).getValue(true) + " }";
    }
}
