// Stand-in for the renamed result that carries a record's payload (BillingTask kind 8).
package unnamed;

public final class PayloadResult {
    public final Object payload;

    public PayloadResult(Object payload) {
        this.payload = payload;
    }
}
