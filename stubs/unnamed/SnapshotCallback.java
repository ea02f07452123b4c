// Stand-in for a renamed library callback interface; SnapshotListener implements it.
package unnamed;

public interface SnapshotCallback {
    void onEvent(Object queryValue, FirestoreException modifiableError);
}
