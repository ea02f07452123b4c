// Stand-in for a renamed library class that the code names PurchaseResult2.
package unnamed;

public class PurchaseResult2 {
}
