package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets the billing client's answer with the one-time product to buy (kind 7) and launches its
 * purchase flow in the activity, as ActionDispatcher4 does for a subscription plan. No details,
 * an error, or a flow that does not launch releases the purchase-in-progress flag.
 */
public final class InAppDetailsListener implements ResultCallback5 {
    public final PurchaseManager2 manager;
    public final String productType;
    public final GamePackage product;
    public final Activity activity;
    public final byte kind;

    public InAppDetailsListener(PurchaseManager2 manager, String productType, GamePackage product, Activity activity, byte kind) {
        this.manager = manager;
        this.productType = productType;
        this.product = product;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void dispatch(StateEvent result, CompoundHash answer) {
        List details = answer != null ? answer.hashes : null;
        if (result == null || result.code != 0 || details == null || details.isEmpty() || this.activity == null) {
            this.manager.purchaseInProgress = false;
            return;
        }
        ProductDetailsParamsBuilder params = new ProductDetailsParamsBuilder((byte) 11);
        params.productDetails = (BillingProduct) details.get(0);
        MutationCache flow = new MutationCache((byte) 3, false);
        flow.productParams = new ArrayList<>(ImmutableList3.of(new ProductParams(params)));
        int code = this.manager.billingClient.launchPurchase(this.activity, (PurchaseFlowParams) flow.build()).responseCode;
        if (code != 0) {
            this.manager.purchaseInProgress = false;
        }
    }
}
