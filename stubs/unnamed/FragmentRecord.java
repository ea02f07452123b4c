// Stand-in for the support library fragment transaction (another name of TransactionRecord with nothing of its own).
package unnamed;

public class FragmentRecord extends TransactionRecord {
    public FragmentRecord(SupportFragmentManager manager) {
        super(manager);
    }
}
