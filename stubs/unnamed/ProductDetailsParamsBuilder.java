// Stand-in for the billing library's product details params builder (BillingFlowParams.ProductDetailsParams.Builder):
// the product's details, the offer token to buy it with and, for an upgrade, the product it replaces.
package unnamed;

public final class ProductDetailsParamsBuilder {
    public final byte kind;
    public BillingProduct productDetails;
    public String offerToken;
    public PrefixType prefix;

    public ProductDetailsParamsBuilder(byte kind) {
        this.kind = kind;
    }
}
