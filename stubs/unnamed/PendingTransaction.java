// Stand-in for the support library fragment transaction (another name of FragmentTransactionRef with nothing of its own).
package unnamed;

public class PendingTransaction extends FragmentTransactionRef {
    public PendingTransaction(SupportFragmentManager manager) {
        super(manager);
    }
}
