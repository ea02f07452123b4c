package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The server's answer to a purchase token that was stored on the device because its first upload
 * failed (BillingPurchaseListener reposts it). The answer means the server took the token: the
 * stored token is dropped, the product is saved as bought and the purchase is handled as a new one.
 * A failed repost never reaches here, so the token stays for the next try.
 */
public final class StoredPurchaseCallback implements TextCallback {
    public final BillingPurchaseListener listener;
    public final String productId;
    public final PurchaseData purchase;
    public final List purchases;

    public StoredPurchaseCallback(BillingPurchaseListener listener, String productId, PurchaseData purchase, List purchases) {
        this.listener = listener;
        this.productId = productId;
        this.purchase = purchase;
        this.purchases = purchases;
    }

    @Override
    public final void onText(String text) {
        PurchaseManager2 manager = listener.billingManager;
        Context context = (Context) manager.contextRef.get();
        if (context == null) {
            return;
        }
        AppPreferences.clearPurchases(context, productId);
        AppPreferences.savePurchasedProduct(context, productId);
        manager.onPurchaseSucceeded(purchase);
        manager.syncPurchaseState(listener.kind, purchases);
    }
}
