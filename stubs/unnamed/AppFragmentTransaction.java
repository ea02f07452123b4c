// Stand-in for the support library fragment transaction (another name of BackStackRecord with nothing of its own).
package unnamed;

public class AppFragmentTransaction extends BackStackRecord {
    public AppFragmentTransaction(SupportFragmentManager manager) {
        super(manager);
    }
}
