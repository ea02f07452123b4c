// Stand-in for a renamed library class that the code names BillingError.
package unnamed;

public class BillingError {
}
