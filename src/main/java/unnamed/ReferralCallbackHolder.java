package unnamed;

/** Holds the callback of a referral request. */
public final class ReferralCallbackHolder {
    public final byte kind;
    public Object callback;

    public ReferralCallbackHolder(byte kind) {
        this.kind = kind;
    }
}
