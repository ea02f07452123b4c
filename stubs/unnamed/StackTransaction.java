// Stand-in for the support library fragment transaction (another name of PendingTransaction with nothing of its own).
package unnamed;

public class StackTransaction extends PendingTransaction {
    public StackTransaction(SupportFragmentManager manager) {
        super(manager);
    }
}
