// Stand-in for the support library fragment transaction (another name of FragmentTransactionRecord with nothing of its own).
package unnamed;

public class TransactionRecord extends FragmentTransactionRecord {
    public TransactionRecord(SupportFragmentManager manager) {
        super(manager);
    }
}
