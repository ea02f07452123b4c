package unnamed;

// Posted on the event bus when the current course's subscription state changes: the new state and
// its renewal date, for the screens that tell the user about it.
public final class SubscriptionNoticeEvent {
    public final int state;
    public final long renewDate;

    public SubscriptionNoticeEvent(int state, long renewDate) {
        this.state = state;
        this.renewDate = renewDate;
    }
}
