// Stand-in for a renamed library class that the code names SnapshotNode.
package unnamed;

public class SnapshotNode {
}
