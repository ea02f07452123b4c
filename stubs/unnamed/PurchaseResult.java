// Stand-in for the billing library's purchase-flow result: the billing result with the outcome
// that the offer screens read (status 1 bought, errorCode the billing code shown in the error dialog).
package unnamed;

public class PurchaseResult extends BillingResult {
    public final int status;
    public final int errorCode;

    public PurchaseResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.status = responseCode == 0 ? 1 : 0;
        this.errorCode = responseCode;
    }
}
