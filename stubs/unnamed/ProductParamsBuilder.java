// Stand-in for the billing library's builder of one product of a product details query.
package unnamed;

public final class ProductParamsBuilder {
    public String productId;
    public String productType;

    public ProductEntry build() {
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new ProductEntry(productId, productType);
    }
}
