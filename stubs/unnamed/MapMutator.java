// Stand-in for the realtime database's node filter updates: one child, or a whole new node,
// reporting the changes to the callback.
package unnamed;

public interface MapMutator {
    SnapshotMapper put(SnapshotMapper snapshot, Codec key, Entry node, ChildKey childKey, RangeFilter filter, RangeCallback callback);

    SnapshotMapper diff(SnapshotMapper previous, SnapshotMapper next, RangeCallback callback);
}
