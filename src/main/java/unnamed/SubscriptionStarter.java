package unnamed;

import android.app.Activity;

/**
 * Runs once the billing connection task is done and starts the subscription flow for the chosen
 * offer (kind 26). If the activity has gone meanwhile, the purchase-in-progress flag is released
 * so a later tap can start again.
 */
public final class SubscriptionStarter implements Runnable {
    public final PurchaseManager2 manager;
    public final Activity activity;
    public final PurchaseInfo2 offer;
    public final byte kind;

    public SubscriptionStarter(PurchaseManager2 manager, Activity activity, PurchaseInfo2 offer, byte kind) {
        this.manager = manager;
        this.activity = activity;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity == null || this.activity.isFinishing()) {
            this.manager.purchaseInProgress = false;
            return;
        }
        this.manager.launchSubscriptionFlow(this.activity, "subs", this.offer);
    }
}
