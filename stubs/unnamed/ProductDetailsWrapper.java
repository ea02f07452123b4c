// Stand-in for a store product's details as a pack row reads them (a lifetime product or an offer): its pricing,
// a plan read from the product's JSON details (formatted price, price in micros, discount).
package unnamed;

public class ProductDetailsWrapper {
    public PurchaseInfo2 pricing;

    public PurchaseInfo2 getPricing() {
        return pricing;
    }
}
