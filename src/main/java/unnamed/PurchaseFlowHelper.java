package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Kind 17: starts a purchase screen's in-app purchase (the billing stand-in answers it as unpaid); callback is the
 * screen's holder of the purchase's result handler.
 */
public final class PurchaseFlowHelper {
    public final byte kind;
    public CallbackHolder callback;

    public PurchaseFlowHelper(byte kind) {
        this.kind = kind;
    }

    public final void startPurchase(Context context, ProductDetails details, CallbackHolder callback) {
        this.callback = callback;
        if (context instanceof Activity) {
            PurchaseManager2.getInstance(context).startInAppPurchase((Activity) context, details.product);
        }
    }
}
