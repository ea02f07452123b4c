package unnamed;

/**
 * A store screen that sells one product: its buy button starts the purchase of productId through
 * the billing manager.
 */
public class PurchaseFragment extends AppFragment {
    public String productId;
}
