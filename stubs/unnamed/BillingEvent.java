// Stand-in for the billing library's log event (renamed): what the billing logger sends, as its proto bytes.
package unnamed;

public class BillingEvent {
    public final byte[] bytes;

    public BillingEvent(byte[] bytes) {
        this.bytes = bytes;
    }
}
