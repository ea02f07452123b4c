// The app's listener of a one-time products query (PurchaseManager2.queryProductDetails, TaskHolder kind 29), shrunk
// name: told the products found, as game packages.
package unnamed;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onProductsLoaded(ArrayList items);
}
