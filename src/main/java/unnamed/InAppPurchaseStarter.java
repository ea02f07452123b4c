package unnamed;

import android.app.Activity;

/**
 * Runs once the billing connection task is done and starts the in-app purchase flow for the chosen
 * product (kind 28), like SubscriptionStarter does for subscriptions. If the activity has gone
 * meanwhile, the purchase-in-progress flag is released so a later tap can start again.
 */
public final class InAppPurchaseStarter implements Runnable {
    public final byte kind;
    public final PurchaseManager2 manager;
    public final Activity activity;
    public final GamePackage product;

    public InAppPurchaseStarter(byte kind, PurchaseManager2 manager, Activity activity, GamePackage product, boolean unused) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void run() {
        if (this.activity == null || this.activity.isFinishing()) {
            this.manager.purchaseInProgress = false;
            return;
        }
        this.manager.launchInAppPurchase(this.activity, "inapp", this.product);
    }
}
