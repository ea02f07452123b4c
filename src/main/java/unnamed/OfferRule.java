package unnamed;

/** Which users a dashboard offer is for; an offer with several rules is for anyone one of them matches. */
public enum OfferRule {
    // Users who have paid for nothing.
    FREE_USERS,
    // Users with a subscription in state 2 (the "flower" subscribers).
    FLOWER_SUBSCRIBERS;

    public boolean matches(UserState userState) {
        switch (this) {
            case FREE_USERS:
                return !userState.paidUser;
            default:
                return userState.hasActiveOrInactiveSubscription;
        }
    }
}
