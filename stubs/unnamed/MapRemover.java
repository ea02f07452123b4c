// Stand-in for the realtime database's node filter update of a node's priority (key).
package unnamed;

public interface MapRemover {
    SnapshotMapper removeKey(SnapshotMapper snapshot, Entry key);
}
