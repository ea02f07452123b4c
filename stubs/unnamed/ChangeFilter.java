// Stand-in for the realtime database's node filter: applies full-node, child and priority changes to a cached snapshot.
package unnamed;

public interface ChangeFilter {
    ChangeFilter indexedFilter();

    KeyedComparator getIndex();

    boolean filtersNodes();

    SnapshotMapper updateFullNode(SnapshotMapper oldSnap, SnapshotMapper newSnap, RangeCallback accumulator);

    SnapshotMapper updatePriority(SnapshotMapper oldSnap, Entry newPriority);

    SnapshotMapper updateChild(SnapshotMapper snap, Codec key, Entry newChild, ChildKey affectedPath, RangeFilter source, RangeCallback accumulator);
}
