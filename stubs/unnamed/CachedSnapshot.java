// Stand-in for the realtime database's cached view node: a snapshot with whether it is complete and whether a filter cut it.
package unnamed;

public final class CachedSnapshot {
    public final Object snapshot;
    public final boolean complete;
    public final boolean filtered;

    public CachedSnapshot(SnapshotMapper snapshot, boolean complete, boolean filtered) {
        this.snapshot = snapshot;
        this.complete = complete;
        this.filtered = filtered;
    }

    /** A complete unfiltered node covers every child; otherwise only the children it holds. */
    public final boolean includesChild(Codec key) {
        return (complete && !filtered) || ((SnapshotMapper) snapshot).node.hasChild(key);
    }

    public final boolean includesPath(ChildKey path) {
        if (path.isEmpty()) {
            return complete && !filtered;
        }
        return includesChild(path.front());
    }
}
