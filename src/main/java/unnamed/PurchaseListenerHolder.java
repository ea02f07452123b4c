package unnamed;

/**
 * Holds the billing manager's purchase listener (kind 14): set by setPurchaseListener, told of each
 * purchase and each failed purchase flow.
 */
public final class PurchaseListenerHolder {
    public final byte kind;
    public Object listener;

    public PurchaseListenerHolder(byte kind) {
        this.kind = kind;
    }
}
