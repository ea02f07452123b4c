// Stand-in for the support library fragment transaction (another name of BackStackRecord with nothing of its own).
package unnamed;

public class FragmentTransactionRecord extends BackStackRecord {
    public FragmentTransactionRecord(SupportFragmentManager manager) {
        super(manager);
    }
}
