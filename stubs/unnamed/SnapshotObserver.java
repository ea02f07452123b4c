// Stand-in for Firestore's snapshots-in-sync listener: told, with no value and no error, that every active listener
// has seen a consistent snapshot.
package unnamed;

public interface SnapshotObserver {
    void onUpdate(Object value, Exception error);
}
