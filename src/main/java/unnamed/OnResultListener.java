package unnamed;

/** What the games' dispatchers answer as a OnResultListener. */
public interface OnResultListener {
    void onResult(StateEvent stateEvent);
    void onPermissionResult(PurchaseData purchaseData);
}
