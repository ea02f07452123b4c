// Stand-in for a renamed Play services / Firebase internal (GooglePlayPurchase); only the members the code calls.
package unnamed;

import java.util.Date;

public class GooglePlayPurchase {
    public String orderId;
    public String productId;
    public Date purchaseTime;
    public String purchaseToken;
}
