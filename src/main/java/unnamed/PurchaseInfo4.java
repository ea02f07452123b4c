/*
 * An empty class, with no fields or methods declared.
 */
package unnamed;

public class PurchaseInfo4 {
}
