package unnamed;

import java.util.ArrayList;

/**
 * A product details query that waits for the billing client: once setup finishes with OK (code 0)
 * it runs, kind 0 as the in-app query of the given kind, kind 1 as the subscription query of the
 * given state that notifies the manager's listeners. A failed setup is reported to the manager's
 * failure listeners; a lost service leaves the query undone.
 */
public final class DeferredPurchaseQuery implements BillingSetupListener {
    public final PurchaseManager2 manager;
    public final ArrayList<String> skus;
    public final int state;
    public final byte kind;

    public DeferredPurchaseQuery(PurchaseManager2 manager, ArrayList<String> skus, int state, byte kind) {
        this.manager = manager;
        this.skus = skus;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onSetupFinished(BillingResponse response) {
        if (response.code != 0) {
            manager.notifyListeners(3, "Billing Service Not Work Correct! Error Code: " + response.code);
            return;
        }
        if (kind == 0) {
            manager.queryInAppDetails(state, skus);
        } else {
            manager.querySubsDetails(state, skus, true);
        }
    }

    @Override
    public void onServiceDisconnected() {
    }
}
