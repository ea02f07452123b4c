package unnamed;

/**
 * The billing manager's one-shot listeners: the success and failure listeners of the running flow and the
 * in-app query waiting for a lifetime purchase to settle. notifyListeners clears each slot once it has run.
 */
public final class PurchaseCallbacks {
    public Object successListener;
    public Object failureListener;
    public Object pendingQuery;
    public final byte kind;

    public PurchaseCallbacks(byte kind) {
        this.kind = kind;
    }
}
