// Stand-in for a listener told the current list of purchases.
package unnamed;

import java.util.ArrayList;

public interface PurchasesListener {
    void onPurchasesUpdated(ArrayList purchases);
}
