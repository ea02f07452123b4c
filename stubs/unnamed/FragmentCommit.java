// Stand-in for the support library fragment transaction (another name of BackStackTransaction with nothing of its own).
package unnamed;

public class FragmentCommit extends BackStackTransaction {
    public FragmentCommit(SupportFragmentManager manager) {
        super(manager);
    }
}
