package unnamed;

/**
 * The hints store's view of a paid pack purchase (PurchaseManager.startBillingFlow): the billing
 * flow starts, the billing result arrives (status 2: the purchase is pending), then the server
 * credits the pack (sendPurchase) or fails.
 */
public interface PackPurchaseCallback {
    void onStarted();

    void showPurchaseStatus(int status);

    void onSuccess();

    void onError(int code);
}
