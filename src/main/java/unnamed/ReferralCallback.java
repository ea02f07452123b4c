package unnamed;

/** The outcome of a referral request (kind 4: after sign-in); the referrer id is dropped once handled. */
public final class ReferralCallback {
    public final byte kind;

    public ReferralCallback(byte kind) {
        this.kind = kind;
    }

    public final void onResult(android.content.Context context, boolean accepted) {
        android.content.SharedPreferences preferences = PreferenceUtils.getPreferences(context);
        if (accepted && preferences != null) {
            preferences.edit().remove("refer_deep_link").apply();
        }
    }
}
