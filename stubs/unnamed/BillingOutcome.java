// Stand-in for the billing library's result under the name its testing client uses (BillingResult).
package unnamed;

public class BillingOutcome extends BillingResult {
    public BillingOutcome(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
