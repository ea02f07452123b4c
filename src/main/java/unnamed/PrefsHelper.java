package unnamed;

import android.content.Context;

/**
 * Another name that callers use for AppPreferences. Its instances are the shrinker's helpers of
 * several kinds; kind 5 hands changed achievements to the next sync, kind 16 is one of the
 * encoders ClickAction picks (BarcodeWriter).
 */
public class PrefsHelper extends AppPreferences implements EncoderSource, BarcodeWriter {
    public final byte kind;

    public PrefsHelper(byte kind) {
        this.kind = kind;
    }

    public void apply(Context context) {
        execute(context);
    }

    // The steps of one achievement type ("words", "sentences", "streak") in the remote config's "Achievements"
    // object, by level (as findNewAchievement reads them); null when the config has none.
    public static org.json.JSONObject getStreakObject(Context context, String type) throws org.json.JSONException {
        String json = getRemoteConfigJson(context, "Achievements");
        return json != null ? new org.json.JSONObject(json).optJSONObject(type) : null;
    }

    // A step's reward: level exp, coins, smart hints, easy hints.
    public static int[] parseRewards(org.json.JSONArray reward) throws org.json.JSONException {
        int[] amounts = new int[4];
        for (int i = 0; reward != null && i < amounts.length && i < reward.length(); i++) {
            amounts[i] = reward.getInt(i);
        }
        return amounts;
    }

    // A signed-in user's changed achievements go up with the next progress upload.
    public void execute(Context context) {
        if (AppUtils.isUserLoggedIn(context)) {
            AppUtils.uploadUserProgress(context);
        }
    }
}
