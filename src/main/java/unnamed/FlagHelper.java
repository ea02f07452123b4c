// The app's notification flag helper (shrunk name): the on/off switch of each notification kind ("StreakGoal",
// "Alerts", "Engagement", ...) kept in preferences (on unless switched off), and the alarm that shows one notification.
package unnamed;

import android.content.Context;

public class FlagHelper {
    static final String PREFS = "notification_flags";

    // 1 when the kind is on, 0 when off.
    public static int getFlag(Context context, String kind) {
        return context.getSharedPreferences(PREFS, 0).getBoolean(kind, true) ? 1 : 0;
    }

    public static void setFlag(Context context, String kind, boolean on) {
        context.getSharedPreferences(PREFS, 0).edit().putBoolean(kind, on).apply();
    }

    // The alarm of one notification, as AppRatingHelper schedules the others.
    public static void scheduleNotification(Context context, String type, int course, int id, String action, long when) {
        AppRatingHelper.scheduleAlarm(context, type, course, id, action, when);
    }
}
