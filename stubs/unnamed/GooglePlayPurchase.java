// Stand-in for a renamed Play services / Firebase internal (GooglePlayPurchase); only the members the code calls.
package unnamed;

public class GooglePlayPurchase {
    public Object orderId;
    public Object productId;
    public Object purchaseTime;
    public Object purchaseToken;
}
