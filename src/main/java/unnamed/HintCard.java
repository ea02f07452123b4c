package unnamed;

/**
 * One option of the hints store or the hints dialog. Bought with flowers: a type (1 shields,
 * 2 streak repair, 6 easy hints, 7 smart hints), its price in flowers and how many it gives. Bought
 * in the store: the game package product, its price text and the easy and smart hints it holds.
 */
public final class HintCard {
    public int type;
    public int price;
    public int amount;
    public int count;
    public GamePackage product;
    public String priceText;
    public String title;
    public int easyCount;
    public int smartCount;
    public boolean selected;

    public HintCard(int type, int price, int count) {
        this.type = type;
        this.price = price;
        this.amount = price;
        this.count = count;
    }

    // A flower pack of the store: the product, its price text and how many flowers it gives.
    public HintCard(GamePackage product, String priceText, int count) {
        this.product = product;
        this.priceText = priceText;
        this.title = product != null ? product.getProductId() : null;
        this.count = count;
        this.amount = count;
    }

    public HintCard(GamePackage product, String priceText, int easyCount, int smartCount) {
        this.product = product;
        this.priceText = priceText;
        this.title = product != null ? product.getProductId() : null;
        this.easyCount = easyCount;
        this.smartCount = smartCount;
        this.count = easyCount + smartCount;
    }
}
