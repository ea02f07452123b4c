// Stand-in for the Realtime Database's merge operation: several child values written at once under a path.
package unnamed;

public final class BatchUpdate extends Operation {
    public final CompoundWrite children;

    public BatchUpdate(AddressCursor source, ChildKey path, CompoundWrite children) {
        super(2, source, path);
        this.children = children;
    }

    @Override
    public Operation forChild(Codec childKey) {
        ChildKey path = (ChildKey) this.path;
        if (!path.isEmpty()) {
            return path.getFront().equals(childKey) ? new BatchUpdate((AddressCursor) source, path.popFront(), children) : null;
        }
        CompoundWrite childTree = children.childCompoundWrite(new ChildKey(childKey));
        if (childTree.root.isEmpty()) {
            return null;
        }
        if (childTree.root.value != null) {
            return new OverwriteOperation((AddressCursor) source, ChildKey.EMPTY, childTree.root.value);
        }
        return new BatchUpdate((AddressCursor) source, ChildKey.EMPTY, childTree);
    }

    @Override
    public String toString() {
        return "Merge { path=" + path + ", source=" + source + " children=" + children + " }";
    }
}
