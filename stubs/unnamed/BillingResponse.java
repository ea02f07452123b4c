// Stand-in for the in-app billing library's setup result: its response code (0 is OK).
package unnamed;

public final class BillingResponse {
    public final int code;

    public BillingResponse(int code) {
        this.code = code;
    }
}
