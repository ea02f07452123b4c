package unnamed;

// The listeners SubscriptionManager holds for the store: the one told of subscription updates
// and the one given the result of a subscribe or unsubscribe request; a new one replaces the last.
public final class ListenerGroup {
    public final byte kind;
    public PromoScreen updateListener;
    public CallbackWrapper resultListener;

    public ListenerGroup(byte kind, boolean unused) {
        this.kind = kind;
    }
}
