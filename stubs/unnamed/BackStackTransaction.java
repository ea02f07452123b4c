// Stand-in for the support library fragment transaction (another name of StackTransaction with nothing of its own).
package unnamed;

public class BackStackTransaction extends StackTransaction {
    public BackStackTransaction(SupportFragmentManager manager) {
        super(manager);
    }
}
