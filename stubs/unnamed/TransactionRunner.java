// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

public class TransactionRunner {

    public Object runInTransaction(String p0, PersistenceAction p1) {
        return null;
    }
}
