package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Transfer states kept in the app preferences: each course's state on the transfer screen, the
 * flowers' state (3 once transferred), and whether the last unzip finished. kind 20 is the
 * transfer screen's helper.
 */
public final class AchievementHelper {
    public final byte kind;

    public AchievementHelper(byte kind) {
        this.kind = kind;
    }

    // While the app waits for the transfer the flowers count as in progress (2) unless already done (3).
    public int getFlowersState(Context context, boolean awaitingApp) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        int state = prefs != null ? prefs.getInt("flowers_transfer_state", 0) : 0;
        return awaitingApp && state != 3 ? 2 : state;
    }

    public void setCourseTransferState(int courseId, Context context, int state) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        if (prefs != null) prefs.edit().putInt("course_transfer_state_" + courseId, state).apply();
    }

    public static void setUnzipState(Context context, int state) {
        SharedPreferences prefs = PrefsHelper.getPreferences(context);
        if (prefs != null) prefs.edit().putInt("unzip_state", state).apply();
    }
}
