// Stand-in for the billing library's result under the name the billing callers use: BillingResult.
package unnamed;

public class StateEvent extends BillingResult {
    public StateEvent(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
