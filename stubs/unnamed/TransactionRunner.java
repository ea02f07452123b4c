// Stand-in for Firestore's persistence transaction runner: runs the step and gives its result.
package unnamed;

public class TransactionRunner {

    public Object runInTransaction(String name, PersistenceAction action) {
        return action.run();
    }
}
