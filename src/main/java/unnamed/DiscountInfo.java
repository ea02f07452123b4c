package unnamed;

/**
 * The product an offer sells: either a whole product group (a lifetime purchase, bought through
 * its one-time plan) or one subscription plan. plan is the priced plan in both cases.
 */
public final class DiscountInfo {
    public final GamePackage purchaseGroup;
    public final PurchaseInfo2 purchasePlan;
    public final PurchaseInfo2 plan;

    public DiscountInfo(GamePackage purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        this.purchasePlan = null;
        this.plan = purchaseGroup != null ? purchaseGroup.getOneTime() : new PurchaseInfo2();
    }

    public DiscountInfo(PurchaseInfo2 plan) {
        this.purchaseGroup = null;
        this.purchasePlan = plan;
        this.plan = plan != null ? plan : new PurchaseInfo2();
    }

    public PurchaseInfo2 getPricePlan() {
        return plan;
    }

    public PurchaseInfo2 getDetails() {
        return plan;
    }
}
