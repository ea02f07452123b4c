// Stand-in for the realtime database's query at a path (StateHolder3 kind 12) as a transaction builds it:
// its repo is the writer, its params the defaults.
package unnamed;

public class TransactionQuery extends StateHolder3 {
    public TransactionQuery(FirestoreWriter writer, PathKey path) {
        super((Repository) null, path);
        this.first = writer;
    }
}
