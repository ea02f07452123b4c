package unnamed;

// Holds what the buy-shields dialog refreshes when it closes after a purchase (target, a
// Refreshable such as the dashboard's shields callback).
public final class ShieldsRefreshHolder {
    public final byte kind;
    public Object target;

    public ShieldsRefreshHolder(byte kind) {
        this.kind = kind;
    }
}
