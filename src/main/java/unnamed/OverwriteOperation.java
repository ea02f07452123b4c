/*
 * Describes replacing the data at a path with snapshot, on behalf of a source.
 */
package unnamed;

public final class OverwriteOperation extends Operation {
    public final Entry snapshot;

    public OverwriteOperation(AddressCursor addressCursor, ChildKey path, Entry entry) {
        super(1, addressCursor, path);
        this.snapshot = entry;
    }

    @Override
    public final Operation forChild(Codec childKey) {
        // At an empty path the child takes the snapshot's child for that key; otherwise the first
        // path key is dropped and the whole snapshot kept. Example: path a/b gives path b.
        if (((ChildKey) this.path).isEmpty()) {
            return new OverwriteOperation((AddressCursor) this.source, ChildKey.EMPTY, this.snapshot.childFor(childKey));
        }
        return new OverwriteOperation((AddressCursor) this.source, ((ChildKey) this.path).popFront(), this.snapshot);
    }

    @Override
    public final String toString() {
        return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", (ChildKey) this.path, (AddressCursor) this.source, this.snapshot);
    }
}
