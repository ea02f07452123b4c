package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Reports a referral (who invited this user) after sign-in. The referral service is not reachable
 * from this machine, so a report is answered as not accepted.
 */
public final class ReferralHandler {
    public ReferralCallbackHolder callbackHolder;

    /** A referrer id is a non-empty run of letters, digits, '-' or '_'. */
    public static boolean isValid(String referrerId) {
        return referrerId != null && referrerId.matches("[A-Za-z0-9_-]+");
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public final void process(Context context, String referrerId, String deviceId, String deepLink) {
        Object callback = callbackHolder != null ? callbackHolder.callback : null;
        if (callback instanceof ReferralCallback) {
            ((ReferralCallback) callback).onResult(context, false);
        }
    }
}
