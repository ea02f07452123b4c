package unnamed;

import android.app.Activity;

/**
 * A store screen as its item rows reach it (OfferHandler kind 20): a tapped product opens its purchase, which the
 * billing stand-in answers as unpaid. No caller opens this screen yet.
 */
public class StoreFragment extends BaseFragment3 {
    public final void openProduct(String productId) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        GamePackage product = SubscriptionManager.getInstance(activity).getProductDetails(productId);
        PurchaseManager2.getInstance(activity).startInAppPurchase(activity, product);
    }
}
