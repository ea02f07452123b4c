package unnamed;

/**
 * The task callback of a purchase that OfferHandler starts from a purchase screen (kind 14): the
 * CallbackHolder of kind 23 carries it, and the purchase flow tells it the result.
 */
public final class PurchaseTaskCallback {
    public final byte kind;

    public PurchaseTaskCallback(byte kind) {
        this.kind = kind;
    }
}
