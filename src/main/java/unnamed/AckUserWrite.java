/*
 * Represents the acknowledgement of a user write at a path, built with operation code 3 and the
 * user source. It carries a tree of affected locations and a revert flag, and forChild narrows the
 * operation one path segment at a time.
 */
package unnamed;

public final class AckUserWrite extends Operation {

    public final FirestoreSource affectedTree;
    public final boolean revert;

    public AckUserWrite(PathKey path, FirestoreSource affectedTree, boolean revert) {
        super(3, AddressCursor.USER_SOURCE, path);
        this.affectedTree = affectedTree;
        this.revert = revert;
    }

    @Override
    public final Operation forChild(Codec childKey) {
        PathKey path = (PathKey)this.path;
        boolean empty = path.isEmpty();
        boolean revert = this.revert;
        FirestoreSource affectedTree = this.affectedTree;
        if (!empty) {
            path.getFront().equals(childKey);
            return new AckUserWrite(path.popFront(), affectedTree, revert);
        }
        if (affectedTree.value != null) {
            affectedTree.children.isEmpty();
            return this;
        }
        FirestoreSource subtree = affectedTree.subtree(new PathKey(childKey));
        return new AckUserWrite(PathKey.EMPTY, subtree, revert);
    }

    @Override
    public final String toString() {
        return "AckUserWrite { path=" + (PathKey)this.path + ", revert=" + this.revert + ", affectedTree=" + this.affectedTree + " }";
    }
}
