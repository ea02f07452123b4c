package unnamed;

import android.view.View;

/**
 * Kind 28: a today card's info button (the challenge card) shows the card's description. Kind 20: a purchase row's
 * manage button opens the store's page of that subscription.
 */
public final class CardClickAction implements OnOptionClickListener {
    public final MultiTypeAdapter2 adapter;
    public final Object item;
    public final byte kind;

    public CardClickAction(MultiTypeAdapter2 adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (kind == 28) {
            ConfigEntry entry = (ConfigEntry) item;
            new InfoDialog().show(view.getContext(), "", entry.name);
            return true;
        }
        ResourceRequest request = (ResourceRequest) item;
        String sku = request.activeSubscription != null ? request.activeSubscription.productId : null;
        ManageSubscriptionAction.openSubscriptions(view.getContext(), sku);
        return true;
    }
}
