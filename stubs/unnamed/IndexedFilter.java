// Stand-in for the realtime database's IndexedFilter (the filter of an unfiltered query): applies child, whole-node and
// priority changes to a cached snapshot and reports them; CallbackDispatcher's node-filter kind does the work.
package unnamed;

public final class IndexedFilter implements ChangeFilter {
    public final KeyedComparator index;
    public final CallbackDispatcher updates;

    public IndexedFilter(KeyedComparator index, byte kind) {
        this.index = index;
        this.updates = new CallbackDispatcher(index, kind);
    }

    @Override
    public ChangeFilter indexedFilter() {
        return this;
    }

    @Override
    public KeyedComparator getIndex() {
        return index;
    }

    @Override
    public boolean filtersNodes() {
        return false;
    }

    @Override
    public SnapshotMapper updateFullNode(SnapshotMapper oldSnap, SnapshotMapper newSnap, RangeCallback accumulator) {
        return updates.diff(oldSnap, newSnap, accumulator);
    }

    @Override
    public SnapshotMapper updatePriority(SnapshotMapper oldSnap, Entry newPriority) {
        return updates.removeKey(oldSnap, newPriority);
    }

    @Override
    public SnapshotMapper updateChild(SnapshotMapper snap, Codec key, Entry newChild, ChildKey affectedPath, RangeFilter source, RangeCallback accumulator) {
        return updates.put(snap, key, newChild, affectedPath, source, accumulator);
    }
}
