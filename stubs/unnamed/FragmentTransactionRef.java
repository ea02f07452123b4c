// Stand-in for the support library fragment transaction (another name of FragmentRecord with nothing of its own).
package unnamed;

public class FragmentTransactionRef extends FragmentRecord {
    public FragmentTransactionRef(SupportFragmentManager manager) {
        super(manager);
    }
}
