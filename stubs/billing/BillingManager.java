// Stand-in for the billing SDK's manager. No store on this machine: it is never ready, every user is one who never
// paid, and its products have no offers and no price.
package billing;

import android.content.Context;

import products.Product;
import users.UserState;

public class BillingManager {
    private static BillingManager instance;

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public boolean isReady() {
        return false;
    }

    public UserState getUserState(String userId) {
        return new UserState(0);
    }

    public Product getProduct(String productId) {
        return new Product();
    }

    public Product getLifetimeProduct() {
        return new Product();
    }

    public Product getLifetimeOneProduct() {
        return new Product();
    }
}
