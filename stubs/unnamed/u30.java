// Stand-in for the support library fragment transaction (another name of BackStackRecord with nothing of its own).
package unnamed;

public class u30 extends BackStackRecord {
    public u30(SupportFragmentManager manager) {
        super(manager);
    }
}
