package unnamed;

/**
 * A purchase the user holds, as a store pack row shows it: its state (1 active, 5 with a manage button, 6
 * subscribed, ...), its price in flowers, when it ends, its plan type, product id and where it was bought (source 5
 * has no store page to manage it).
 */
public class ActiveSubscription {
    public int state;
    public int price;
    public long expiryTime;
    public int planType;
    public String productId = "";
    public int source;
}
