package unnamed;

/** What the dashboard offers know about the user: subscription state 2, and whether they paid. */
public final class UserState {
    public final boolean hasActiveOrInactiveSubscription;
    public final boolean paidUser;

    public UserState(boolean hasActiveOrInactiveSubscription, boolean paidUser) {
        this.hasActiveOrInactiveSubscription = hasActiveOrInactiveSubscription;
        this.paidUser = paidUser;
    }
}
