package unnamed;

import java.util.List;

/**
 * Gets the billing client's answer to a subscription details query. state is the caller's state
 * (narrowed to a byte); with notifyListener set, the manager's success listeners hear of an
 * answer with details and its failure listeners of an error.
 */
public final class SubsQueryCallback {
    public PurchaseManager2 manager;
    public byte state;
    public boolean notifyListener;

    public final void onProductDetailsResponse(StateEvent result, List details) {
        if (this.manager == null || !this.notifyListener) {
            return;
        }
        if (result != null && result.code == 0 && details != null && !details.isEmpty()) {
            this.manager.notifyListeners(2, String.valueOf(this.state));
        } else {
            this.manager.notifyListeners(3, result != null ? result.message : null);
        }
    }
}
