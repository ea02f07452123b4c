package unnamed;

/**
 * Callback for purchase results.
 */
public interface PurchaseListener {
    /**
     * Receives the result of a completed purchase.
     */
    void onPurchaseSucceeded(PurchaseResult2 result);

    /**
     * Receives the error when a purchase fails.
     */
    void onPurchaseFailed(BillingError errorCode);
}
