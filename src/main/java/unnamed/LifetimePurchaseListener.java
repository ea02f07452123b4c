package unnamed;

import android.net.Uri;

/**
 * Told the product details of a startup offer whose second SKU is a lifetime product (kind 5): the offer handler,
 * the screen, the deep-link data and the container the offer screen goes in. BillingHelper keeps it as its product
 * listener.
 */
public final class LifetimePurchaseListener {
    public final OfferHandler offerHandler;
    public final BaseAuthActivity activity;
    public final Uri data;
    public final int containerId;
    public final byte kind;

    public LifetimePurchaseListener(OfferHandler offerHandler, BaseAuthActivity activity, Uri data, int containerId, byte kind) {
        this.offerHandler = offerHandler;
        this.activity = activity;
        this.data = data;
        this.containerId = containerId;
        this.kind = kind;
    }
}
