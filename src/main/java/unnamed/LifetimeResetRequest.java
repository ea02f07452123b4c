package unnamed;

/**
 * A lifetime purchase whose state is reset once the billing call for it answers with code 0
 * (CallbackDispatcher.onResult): the billing manager and the purchase.
 */
public final class LifetimeResetRequest {
    public final PurchaseManager2 owner;
    public final PurchaseData purchaseData;

    public LifetimeResetRequest(PurchaseManager2 owner, PurchaseData purchaseData) {
        this.owner = owner;
        this.purchaseData = purchaseData;
    }
}
