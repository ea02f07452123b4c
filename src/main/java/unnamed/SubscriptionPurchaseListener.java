package unnamed;

import android.net.Uri;

/**
 * Told the details of a startup offer's subscription (skus[0]): the offer handler, the screen, the offer's SKUs,
 * the container the offer screen goes in and the deep-link data. BillingHelper keeps it as its subscription
 * listener.
 */
public final class SubscriptionPurchaseListener {
    public final OfferHandler offerHandler;
    public final BaseAuthActivity activity;
    public final String[] skus;
    public final int containerId;
    public final Uri data;

    public SubscriptionPurchaseListener(OfferHandler offerHandler, BaseAuthActivity activity, String[] skus, int containerId, Uri data) {
        this.offerHandler = offerHandler;
        this.activity = activity;
        this.skus = skus;
        this.containerId = containerId;
        this.data = data;
    }
}
