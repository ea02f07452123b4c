// Stand-in for a renamed library internal (BillingProxyBridge); only the members the code calls.
package unnamed;

public class BillingProxyBridge {
}
