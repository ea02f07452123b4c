package unnamed;

import android.content.Context;

/**
 * A product a purchase screen sells: its id and its details as the store's product list has them; refresh reads
 * them again before a purchase starts.
 */
public class ProductDetails {
    public final Context context;
    public final String productId;
    public GamePackage product;

    public ProductDetails(Context context, String productId) {
        this.context = context;
        this.productId = productId;
    }

    public final void refresh() {
        product = SubscriptionManager.getInstance(context).getProductDetails(productId);
    }
}
