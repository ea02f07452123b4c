// Stand-in for Play Billing's client that the library builds when its testing overrides are on;
// it is the same client (BillingConnection): never ready here, nothing is bought.
package unnamed;

import android.content.Context;

public class SubscriptionBillingClient extends BillingConnection {

    public SubscriptionBillingClient(Object pendingPurchases, Context context, Object purchasesListener, BillingHelper builder) {
        super(pendingPurchases, context, purchasesListener, builder);
    }

    public SubscriptionBillingClient(Object pendingPurchases, Context context, BillingHelper builder) {
        super(pendingPurchases, context, builder);
    }

    // Logs a billing call that failed (a timeout is reason 102, other errors 95) with its operation and result.
    public void logEvent(int reason, int operation, Object result) {
        android.util.Log.w("BillingClientTesting", "Billing operation " + operation + " failed (" + reason + "): " + result);
    }
}
