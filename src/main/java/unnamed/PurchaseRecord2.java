package unnamed;

/**
 * One stored purchase row: the product id, its product details with the purchases made, the
 * source (platform) it came from and whether it was uploaded. The notifications read the details
 * as info; both name the same object.
 */
public final class PurchaseRecord2 {
    public final String productId;
    public final GamePackage details;
    public final GamePackage info;
    public final int source;
    public final boolean isUploaded;

    /** The empty record: no product, empty details, source 0, not uploaded. */
    public PurchaseRecord2() {
        this("", new GamePackage(), 0, false);
    }

    public PurchaseRecord2(String productId, GamePackage details, int source, boolean isUploaded) {
        this.productId = productId;
        this.details = this.info = details;
        this.source = source;
        this.isUploaded = isUploaded;
    }
}
