// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

public class TransactionRunner extends RuntimeException {
    public TransactionRunner() {
    }

    public TransactionRunner(String message) {
        super(message);
    }

    public Object runInTransaction(String p0, PersistenceAction p1) {
        return null;
    }
}
