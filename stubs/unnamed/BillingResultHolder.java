// Stand-in for the HTTP call library's failure of a call: the error thrown, or the response that
// was not successful.
package unnamed;

public final class BillingResultHolder {
    public final byte kind;
    public Throwable error;
    public ApiResponse response;

    public BillingResultHolder(byte kind) {
        this.kind = kind;
    }
}
