package unnamed;

// A product the onboarding offer lists: its id, its plans (GamePackage), its type and whether it
// can be bought.
public final class ProductOffer {
    public final String productId;
    public final GamePackage gamePackage;
    public final int type;
    public final boolean available;

    public ProductOffer(String productId, GamePackage gamePackage, int type, boolean available) {
        this.productId = productId;
        this.gamePackage = gamePackage;
        this.type = type;
        this.available = available;
    }
}
