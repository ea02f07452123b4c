package unnamed;

/**
 * What a subscription purchase needs once its product details arrive (ActionDispatcher4.dispatch):
 * the activity to show the flow in, the Google account id, the purchase being replaced (null for
 * a new purchase), the billing manager and the chosen plan.
 */
public final class PurchaseLaunchRequest {
    public Object activity;
    public Object accountId;
    public Object purchaseData;
    public Object manager;
    public Object plan;
}
