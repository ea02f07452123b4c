// Stand-in for the realtime database's write completion listener (DatabaseReference.CompletionListener): told a
// write's error (null on success) and the path written.
package unnamed;

public interface WriteCompletionListener {
    void onComplete(SyncError error, Object path);
}
