// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class ProductDetailsWrapper {
    public Object getPricing() {
        return null;
    }
}
