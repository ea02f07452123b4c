// Stand-in for a renamed library class that DelayedSetupRunnable uses.
package unnamed;

public class TransactionFactory {
    public static FragmentTransactionRecord create(FragmentManager p0, FragmentManager p1) {
        return null;
    }
}
