// The app's shrunk preference helper that the repair-streak check uses.
package unnamed;

import android.content.SharedPreferences;

import com.norvotix.activities.MainActivity;

public class PreferenceHelper {
    // The user's streak preferences, where the calendar and the repair dialog keep the day it was last offered.
    public static SharedPreferences getPreferences(MainActivity activity) {
        return StreakManager.streakPrefs(activity);
    }

    public static StreakData getStreakState(MainActivity activity) {
        return StreakManager.loadStreakData(activity);
    }

    /** A streak can be repaired when it was lost: none now, one before. */
    public static boolean needsStreakRepair(StreakData state) {
        return state != null && state.currentStreak == 0 && state.lastStreak > 0;
    }
}
