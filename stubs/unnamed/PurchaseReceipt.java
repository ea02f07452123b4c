// Stand-in for a renamed Play services / Firebase internal (PurchaseReceipt); only the members the code calls.
package unnamed;

public class PurchaseReceipt {
    public GooglePlayPurchase purchase;
    public Object signature;
}
