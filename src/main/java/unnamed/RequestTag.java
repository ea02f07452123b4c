package unnamed;

// Marks a referral link request in the request queue's finished-request listeners: the user it is
// for (ReferralManager keeps one link request per user in flight).
public final class RequestTag {
    public final String userId;

    public RequestTag(String userId) {
        this.userId = userId;
    }
}
