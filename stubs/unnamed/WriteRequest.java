// Stand-in for the realtime database's ValueEventRegistration as RunnableTask2 kind 16 builds it (a transaction's
// value listener at the default query of its path, which nothing constructs): the repo, the listener and the query.
package unnamed;

public class WriteRequest {
    public final FirestoreWriter repo;
    public final Callback2 listener;
    public final ChildKey query;

    public WriteRequest(FirestoreWriter repo, Callback2 listener, ChildKey query) {
        this.repo = repo;
        this.listener = listener;
        this.query = query;
    }
}
