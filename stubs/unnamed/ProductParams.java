// Stand-in for the product details parameters of the Play billing library's purchase flow.
package unnamed;

public final class ProductParams {
    public final BillingProduct productDetails;
    public final String offerToken;

    public ProductParams(ProductDetailsParamsBuilder call) {
        this.productDetails = (BillingProduct) call.productDetails;
        this.offerToken = call.offerToken;
    }
}
