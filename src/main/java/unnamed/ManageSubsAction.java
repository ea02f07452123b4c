/*
 * Chooses which product the store page opens for a subscription row, then opens it.
 */
package unnamed;

import android.view.View;

/** Kind 20: a subscription row's manage button opens the store's page of that subscription. */
public final class ManageSubsAction implements OnOptionClickListener {
    public final MultiTypeAdapter2 adapter;
    public final ResourceRequest request;
    public final byte kind;

    public ManageSubsAction(MultiTypeAdapter2 adapter, ResourceRequest request, byte kind) {
        this.adapter = adapter;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        // The active subscription's product id is used first, then the plan's base sku. With
        // neither, null opens the app's whole subscriptions page.
        String sku = request.activeSubscription != null ? request.activeSubscription.productId
                : request.plan != null ? request.plan.baseSku : null;
        ManageSubscriptionAction.openSubscriptions(view.getContext(), sku);
        // True marks the click as handled.
        return true;
    }
}
