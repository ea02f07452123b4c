package unnamed;

/**
 * A callback that keeps its owner and kind until the work it waits for ends: kind 3 a content
 * store's state, kind 8 the phrases database download, kind 27 the transfer list's rows. Failure
 * paths read the target it holds (FailureDispatcher2).
 */
public final class StateCallback {
    public final Object target;
    public final byte kind;

    public StateCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
