package unnamed;

/**
 * Callback for purchase results.
 */
public interface PurchaseListener {
    /**
     * Receives the purchase when it has completed.
     */
    void onPurchase(PurchaseData purchase);

    /**
     * Receives the billing result event when a purchase fails.
     */
    void onPurchaseFailed(StateEvent event);
}
