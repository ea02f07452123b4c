package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records the user's social earning steps (follow on Instagram "il", like "fl" and share "fh" on
 * Facebook): each key gets its status and the time it was reached, kept on this device under
 * LOCK so two taps cannot interleave their writes.
 */
public final class ShareTracker {
    public static final Object LOCK = new Object();

    public static void track(Context context, String key, int start, int end, Object status) {
        if (context == null || key == null) {
            return;
        }
        synchronized (LOCK) {
            SharedPreferences preferences = AppPreferences.getPreferences(context);
            if (preferences == null) {
                return;
            }
            long now = System.currentTimeMillis();
            preferences.edit()
                    .putInt("pref_earning_" + key + "_st", status instanceof Integer ? (Integer) status : 0)
                    .putLong("pref_earning_" + key + "_ts", now)
                    .putInt("pref_earning_" + key + "_from", start)
                    .putInt("pref_earning_" + key + "_to", end)
                    .apply();
        }
    }
}
