// Stand-in for the billing library's result (BillingResult): a response code and a debug message.
package unnamed;

public class BillingResult {
    // The billing library's codes: 0 OK, 2 service unavailable, 3 billing unavailable.
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
