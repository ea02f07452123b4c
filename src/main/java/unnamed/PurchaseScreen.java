package unnamed;

/**
 * A purchase screen as its buy button (OfferHandler's default click) reads it: the product it sells (a
 * ProductDetails). No caller makes one yet.
 */
public class PurchaseScreen {
    public Object productDetails;
}
