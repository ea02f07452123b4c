// Stand-in for the billing library's purchase query parameters (QueryPurchasesParams): the product type asked for.
package unnamed;

public class PurchaseQuery {
    public final String productType;

    public PurchaseQuery(String productType) {
        this.productType = productType;
    }
}
