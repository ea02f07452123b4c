// Stand-in for a renamed Play services / Firebase internal (BillingInspector); only the members the code calls.
package unnamed;

public class BillingInspector {
}
