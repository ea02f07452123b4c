// Stand-in for the billing library's product details query (QueryProductDetailsParams): the products to ask details
// for, taken from the builder (CallbackDispatcher) that built it.
package unnamed;

public final class ProductDetailsQuery {
    public final Object products;

    public ProductDetailsQuery(CallbackDispatcher builder) {
        this.products = builder.target;
    }
}
