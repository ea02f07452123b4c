// Stand-in for one product of the billing library's product details query: its id and type
// ("inapp" or "subs").
package unnamed;

public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
