// Stand-in for the support library fragment transaction (another name of u30 with nothing of its own).
package unnamed;

public class FragmentTransactionRecord extends u30 {
    public FragmentTransactionRecord(SupportFragmentManager manager) {
        super(manager);
    }
}
