// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

public class TransactionQuery {
    public TransactionQuery(FirestoreWriter p0, PathKey p1) {
    }
}
