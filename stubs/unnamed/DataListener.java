// Stand-in for the realtime database's value listener (ValueEventListener): told a node's snapshot once it is read,
// or the error that cancelled the read.
package unnamed;

public interface DataListener {
    void onDataChange(MultiTypeHolder2 snapshot);

    void onCancelled(SyncError error);
}
