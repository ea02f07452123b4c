// Stand-in for the app events library's in-app purchase bridge event: the product type whose purchases changed,
// whether the billing result was a success, and the purchases and their details (empty when none).
package unnamed;

public class PurchasesUpdatedEvent {
    public final ProductType productType;
    public final boolean success;
    public final Object purchases;
    public final Object details;

    public PurchasesUpdatedEvent(ProductType productType, boolean success, Object purchases, Object details) {
        this.productType = productType;
        this.success = success;
        this.purchases = purchases;
        this.details = details;
    }
}
