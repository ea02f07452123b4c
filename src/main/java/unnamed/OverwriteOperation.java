package unnamed;

public final class OverwriteOperation extends q95 {
    public final Entry snapshot;

    public OverwriteOperation(AddressCursor addressCursor, pd5 path, Entry entry) {
        super(1, addressCursor, path);
        this.snapshot = entry;
    }

    /**
     * For an empty path, the snapshot narrows to childKey and the path stays empty. Otherwise only
     * the path changes and the snapshot is kept whole.
     */
    @Override
    public final q95 updateChild(Codec childKey) {
        if (((pd5) this.c).isEmpty()) {
            return new OverwriteOperation((AddressCursor) this.b, pd5.d, this.snapshot.childFor(childKey));
        }
        return new OverwriteOperation((AddressCursor) this.b, ((pd5) this.c).x(), this.snapshot);
    }

    @Override
    public final String toString() {
        return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", (pd5) this.c, (AddressCursor) this.b, this.snapshot);
    }
}
