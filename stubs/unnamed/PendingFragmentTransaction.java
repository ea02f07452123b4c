// Stand-in for the support library fragment transaction (another name of u30 with nothing of its own).
package unnamed;

public class PendingFragmentTransaction extends u30 {
    public PendingFragmentTransaction(SupportFragmentManager manager) {
        super(manager);
    }
}
