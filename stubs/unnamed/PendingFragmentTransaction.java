// Stand-in for the support library fragment transaction (another name of BackStackRecord with nothing of its own).
package unnamed;

public class PendingFragmentTransaction extends BackStackRecord {
    public PendingFragmentTransaction(SupportFragmentManager manager) {
        super(manager);
    }
}
