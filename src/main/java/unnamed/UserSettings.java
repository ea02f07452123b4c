package unnamed;

import android.content.Context;

/**
 * The user's learning settings for the current course, as AppPreferences.buildSettings reads
 * them. Per user: so, sr (speech rate), ch, dm, dp, cg. Per user and course: go, rs, la, js, sm,
 * tr, kb, sf, and sr2/sr3 (speech rates of words and phrases). t holds the setting times. The
 * values here are the ones used when nothing is stored.
 */
public class UserSettings {
    public int so = 1;
    public float sr = 0.4f;
    public float sr2 = 1.0f;
    public float sr3 = 1.0f;
    public int go = 1;
    public int rs = 1;
    public int ch = 0;
    public int la = 1;
    public int dm = -1;
    public int js = 0;
    public int sm = 0;
    public int tr = 1;
    public int kb = 0;
    public int sf = 0;
    public int dp = 0;
    public int cg = 0;
    public int[] t;
    // Read by the games with no key of their own: hearts a game starts with (as in RestGame), and 1 for left-handed layouts.
    // 1 shows a word with its stress marks where the course gives them (no key of its own; the speaking game reads it).
    public int stressMarksEnabled = 1;
    public int heartCount = 3;
    public int leftHanded = 0;
    // 1 keeps the measures games (flags 11 and 14) in the screen's orientation; 0 lets the user rotate them (no key of its own).
    public int orientationMode = 0;

    // js (just speak) and tr are kept per user and course.
    public void setJsMode(android.content.Context context, int value) {
        js = value;
        AppPreferences.saveSettingWithType(context, AppUtils.getCurrentCourseCode(context), "js", value);
    }

    // ch: the children's flag (1 when ads and analytics must treat the user as a child), kept per user:
    // saveSetting leaves the course out of its key, as buildSettings reads it.
    public void applyTrackingFlag(android.content.Context context, int value) {
        ch = value;
        AppPreferences.saveSettingWithType(context, AppUtils.getCurrentCourseCode(context), "ch", value);
    }

    // go: the daily goal level (1 to 4); the onboarding saves the settings afterwards.
    public void setDailyGoal(int level) {
        go = level;
    }

    public int getTrMode(android.content.Context context) {
        return tr;
    }

    public void setTrMode(android.content.Context context, int value) {
        tr = value;
        AppPreferences.saveSettingWithType(context, AppUtils.getCurrentCourseCode(context), "tr", value);
    }
}
