// Stand-in for the billing library's fixed results: here billing is never available.
package unnamed;

public class BillingStatus {
    public static final BillingResult result = new BillingResult(3, "Billing is not available on this device.");
}
