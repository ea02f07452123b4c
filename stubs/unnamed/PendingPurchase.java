// Stand-in for the billing library's pending purchase that the testing client's callbacks carry; no member is read.
package unnamed;

public class PendingPurchase {
}
