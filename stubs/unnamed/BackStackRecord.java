// Stand-in for the support library fragment transaction (another name of FragmentTransaction with nothing of its own).
package unnamed;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(SupportFragmentManager manager) {
        super(manager);
    }
}
