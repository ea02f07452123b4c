// Stand-in for the support library's FragmentManager.beginTransaction under another shrunk name (as
// FragmentTransactionFactory.create): a new transaction on the manager.
package unnamed;

public final class TransactionHelper {
    private TransactionHelper() {
    }

    public static BackStackTransaction create(SupportFragmentManager manager, SupportFragmentManager host) {
        return new BackStackTransaction(manager);
    }
}
