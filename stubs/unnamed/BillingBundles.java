// Stand-in for a renamed Play services / Firebase internal (BillingBundles); only the members the code calls.
package unnamed;

public class BillingBundles {
}
