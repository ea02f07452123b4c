// Stand-in for the Realtime Database's SnapshotHolder (renamed): the root node a transaction edits.
package unnamed;

public final class NodeHolder {
    public Entry root;

    public NodeHolder(Entry root) {
        this.root = root;
    }
}
