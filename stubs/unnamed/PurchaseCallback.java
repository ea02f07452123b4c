// Stand-in for a renamed library class that the code names PurchaseCallback.
package unnamed;

public class PurchaseCallback {
}
