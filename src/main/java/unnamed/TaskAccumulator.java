package unnamed;

import java.util.ArrayList;

/**
 * Collects the subscription products a billing query finds for an offer screen. Kind 12 is the
 * end-of-game video-ads offer: the products are kept on the screen for its buttons.
 */
public final class TaskAccumulator implements SuccessListener {
    public final Object target;
    public final byte kind;

    public TaskAccumulator(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void setItems(ArrayList items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        VideoAdsSubscriptionFragment fragment = (VideoAdsSubscriptionFragment) this.target;
        fragment.products = new ArrayList(items);
    }
}
