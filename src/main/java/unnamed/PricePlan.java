package unnamed;

import org.json.JSONObject;

/**
 * Another name for {@link PurchaseInfo2}: one plan of a product, read from its JSON details. The
 * store screens ask it under the names below.
 */
public class PricePlan extends PurchaseInfo2 {

    /** The price in currency units, from priceMicros. */
    public float price;
    /** Family members the plan holds; the product details carry no count, so it stays 0. */
    public int slots;
    /** 0 while no cancel-flow offer has been taken on this plan. */
    public int offerState;
    /** The base plan the offer belongs to (e.g. "p12m"). */
    public String baseSku = "";

    public PricePlan() {
        super();
    }

    public PricePlan(JSONObject json, String detailsKey, int targetCourseId) {
        super(json, detailsKey, targetCourseId);
        price = priceMicros / 1E6F;
        baseSku = basePlan;
    }

    /** The product offer this plan sells, as the purchase flow names it: product id, base plan and offer id. */
    public String build() {
        return offerId.isEmpty() ? productId + ":" + basePlan : productId + ":" + basePlan + ":" + offerId;
    }

    public boolean isAvailable() {
        return hasPriceInfo();
    }

    public boolean isPurchased() {
        return isEntitled();
    }

    public boolean isFamily() {
        return isFamilyPlan();
    }

    public boolean isSubscription() {
        return "subs".equalsIgnoreCase(productType);
    }

    public boolean isTrialAvailable() {
        return isFreeTrial();
    }
}
