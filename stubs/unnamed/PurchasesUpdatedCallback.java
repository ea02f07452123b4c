// Stand-in for the billing library's purchases-updated listener: the result and the purchases.
package unnamed;

import java.util.List;

public interface PurchasesUpdatedCallback {
    void onPurchasesUpdated(StateEvent result, List purchases);
}
