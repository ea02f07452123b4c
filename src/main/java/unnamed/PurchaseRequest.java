package unnamed;

/**
 * A purchase waiting for the billing client's answer: the product, the billing manager that
 * started it and the activity the billing flow is shown from.
 */
public final class PurchaseRequest {
    public final Object product;
    public final Object billing;
    public final Object activity;

    public PurchaseRequest(Object product, Object billing, Object activity) {
        this.product = product;
        this.billing = billing;
        this.activity = activity;
    }
}
