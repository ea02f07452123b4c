package unnamed;

/**
 * One stored purchase from another platform (platform != 1): the course it is for and that
 * course's title, where it came from (platform; 4 is a free subscription), what it gives (access),
 * its state, renewal time and period, and the product with its stored details JSON.
 */
public final class PurchaseRow {
    public int courseId;
    public String title;
    public int platform;
    public int access;
    public long renew;
    public int state;
    public int period;
    public String productId;
    public String productDetails;
}
