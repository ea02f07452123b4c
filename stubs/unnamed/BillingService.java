// Stand-in for a renamed library internal (BillingService); only the members the code calls.
package unnamed;

public class BillingService {
}
