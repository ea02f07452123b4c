// Stand-in for the transaction code of the account-data call that MultiTypeHolder3 sends to its Play services binder.
package unnamed;

public final class TransactionCodes {
    public static final int CALLBACK_CODE = 1;
}
