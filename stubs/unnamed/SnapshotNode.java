// Stand-in for the Realtime Database's Node: a node of the database snapshot tree.
package unnamed;

public class SnapshotNode {
}
