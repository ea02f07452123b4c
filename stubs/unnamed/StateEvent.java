// Stand-in for the billing library's result under the name the billing callers use: BillingResult.
package unnamed;

public class StateEvent extends BillingResult {
    // The response code and debug message under the names the billing callers read.
    public final int code = responseCode;
    public final String message = debugMessage;

    public StateEvent(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
