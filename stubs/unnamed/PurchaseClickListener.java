// Stand-in for a renamed Play services / Firebase internal (PurchaseClickListener); only the members the code calls.
package unnamed;

public class PurchaseClickListener {
}
