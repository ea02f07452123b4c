// Stand-in for the renamed child visitor of the database snapshot tree.
package unnamed;

public abstract class ChildVisitor {
    public abstract void b(SnapshotChildKey nameKey, SnapshotNode entry);
}
