// Stand-in for the Realtime Database repo's registration of a transaction's location: while the transaction runs, the
// location is listened to (with the given listener) so its value is kept up to date.
package unnamed;

public class AckTask {
    public final FirestoreWriter writer;
    public final Callback2 listener;
    public final SetHolder spec;

    public AckTask(FirestoreWriter writer, Callback2 listener, SetHolder spec) {
        this.writer = writer;
        this.listener = listener;
        this.spec = spec;
    }
}
