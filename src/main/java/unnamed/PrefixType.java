/*
 * A small tagged value whose variant byte selects its role. Variants 0 to 2 are named constants
 * that print as their name, while other instances act as a per-user helper. That helper builds the
 * daily challenge list items, loads a stored daily task from shared preferences as JSON, and
 * parses an error response whose message then replaces name. append routes chained input through
 * that error parser.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norvotix.languages.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefixType implements ChainedBuilder {
    public static final PrefixType ENABLED = new PrefixType("ENABLED", (byte) 0);
    public static final PrefixType DISABLED = new PrefixType("DISABLED", (byte) 0);
    public static final PrefixType DESTROYED = new PrefixType("DESTROYED", (byte) 0);
    public static final PrefixType TINK_ALT = new PrefixType("TINK", (byte) 1);
    public static final PrefixType NO_PREFIX_ALT = new PrefixType("NO_PREFIX", (byte) 1);
    public static final PrefixType TINK = new PrefixType("TINK", (byte) 2);
    public static final PrefixType CRUNCHY = new PrefixType("CRUNCHY", (byte) 2);
    public static final PrefixType LEGACY = new PrefixType("LEGACY", (byte) 2);
    public static final PrefixType NO_PREFIX = new PrefixType("NO_PREFIX", (byte) 2);
    public static final PrefixType RAW = new PrefixType("RAW", (byte) 2);
    // The proto enum's default value (UNKNOWN_PREFIX), used where only the type URL and value matter.
    public static final PrefixType DEFAULT = new PrefixType("UNKNOWN_PREFIX", (byte) 2);
    /**
     * Selects how toString behaves; the Context constructor uses 5, which falls to the default
     * branch.
     */
    public final byte variant;
    /**
     * Not final: the Context constructor sets it to the current user database, and parseError
     * overwrites it with a parsed message.
     */
    public String name;

    public PrefixType(String name, byte variant) {
        this.variant = variant;
        this.name = name;
    }

    /**
     * Leaves name null, so toString returns null for variants 0 to 2.
     */
    public PrefixType(byte variant) {
        this.variant = variant;
    }

    public PrefixType(Context context) {
        this.variant = 5;
        // Only the user database result is kept; the settings, course code and day lookups are
        // called and their results discarded.
        AppPreferences.getSettings(context);
        this.name = AppPreferences.getCurrentUserDb(context);
        AppUtils.getCurrentCourseCode(context);
        AppUtils.getTodayEpochDay();
    }

    public static ArrayList buildItems(Context context, boolean isPremium) {
        AppUtils.getTodayEpochDay();
        AppUtils.getFormattedScore(context, 2);
        AppUtils.getFormattedScore(context, 3);
        ArrayList items = new ArrayList();
        // Without a challenge alphabet the list is empty. Otherwise it holds a type-1 entry
        // followed by the challenge entry.
        if (AppUtils.hasChallengeAlphabet(context)) {
            items.add(new ConfigEntry(1, null, null, 0, -1, false, 0));
            String word = ChallengeWords.getChallengeWord(context, ChallengeWords.getChallengeWordID(context));
            String lastWord = ChallengeWords.getLastWord(context);
            float progress = 0.0f;
            // Progress counts only when today's challenge word equals the last played word,
            // ignoring case; for example, 3 recorded tries give 3/6 = 0.5, shown as 50.
            if (word != null && lastWord != null && word.equalsIgnoreCase(lastWord)) {
                progress = ((float) ChallengeWords.getLastTries(context).size()) / 6.0f;
            }
            // The state is 1 when the remaining millis are 0 and there is no progress, 2 when they
            // are 0 with some progress, and 3 while time remains. The locked flag is the inverse
            // of isPremium.
            items.add(new ConfigEntry(6, context.getResources().getString(R.string.y_t_a_it_ch_de), AppUtils.getDefaultTimes(true), 2131231348, ChallengeWords.getRemainingMillis(context) == 0 ? progress == 0.0f ? 1 : 2 : 3, !isPremium, (int) (100.0f * progress)));
        }
        items.size();
        return items;
    }

    public final DailyTaskResult loadDailyTask(int taskIndex, Context context, int day) {
        SharedPreferences sharedPreferences = null;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("languages_daily_tasks", Context.MODE_PRIVATE);
        }
        StringBuilder keyBuilder = new StringBuilder();
        // The key is built from taskIndex, name and day with the "_" separators, so the stored
        // entry read depends on all three.
        ExceptionFactory.appendKeyParts(taskIndex, this.name, "_", "_", keyBuilder);
        keyBuilder.append(day);
        String string = sharedPreferences.getString(keyBuilder.toString(), "");
        DailyTaskResult dailyTaskResult = new DailyTaskResult();
        dailyTaskResult.category = 0;
        dailyTaskResult.subcategory = 0;
        dailyTaskResult.appId = 0;
        Log.e("", "" + string);
        // An absent or empty entry returns the result with category, subcategory and appId all 0.
        if (string != null && !string.isEmpty()) {
            try {
                JSONObject jSONObject = new JSONObject(string);
                dailyTaskResult.category = jSONObject.getInt("category");
                dailyTaskResult.subcategory = jSONObject.getInt("subcategory");
                dailyTaskResult.appId = jSONObject.getInt("appId");
                if (!jSONObject.isNull("levels")) {
                    jSONObject.getString("levels");
                }
                // The values read here are discarded but still required. A missing state, or a
                // missing day when category is nonzero, throws JSONException, and the method then
                // returns null.
                if (dailyTaskResult.category != 0) {
                    jSONObject.getInt("day");
                }
                jSONObject.getInt("state");
                if (!jSONObject.isNull("progress")) {
                    jSONObject.getDouble("progress");
                }
                if (!jSONObject.isNull("locked")) {
                    jSONObject.getBoolean("locked");
                }
                if (!jSONObject.isNull("spec")) {
                    // Only topic, subtopic, forgotten and time are copied from spec; each is
                    // optional and is left untouched when null or absent.
                    JSONObject jSONObject2 = jSONObject.getJSONObject("spec");
                    if (!jSONObject2.isNull("topic")) {
                        dailyTaskResult.topic = jSONObject2.getInt("topic");
                    }
                    if (!jSONObject2.isNull("subtopic")) {
                        dailyTaskResult.subtopic = jSONObject2.getInt("subtopic");
                    }
                    if (!jSONObject2.isNull("forgotten")) {
                        dailyTaskResult.forgotten = jSONObject2.getInt("forgotten");
                    }
                    if (!jSONObject2.isNull("time")) {
                        dailyTaskResult.time = jSONObject2.getInt("time");
                    }
                    if (!jSONObject2.isNull("value")) {
                        jSONObject2.getDouble("value");
                    }
                    if (!jSONObject2.isNull("units")) {
                        jSONObject2.getInt("units");
                    }
                }
                return dailyTaskResult;
            } catch (JSONException e) {
                CrashReporter.getInstance().recordException(e);
                return null;
            }
        }
        return dailyTaskResult;
    }

    public final void parseError(String errorMessage) throws ParseFailedException {
        try {
            JSONObject error = new JSONObject(new JSONObject(errorMessage).getString("error"));
            // The error field must itself be a JSON string, and code must be an integer even
            // though its value is unused. Null or malformed input is wrapped in
            // ParseFailedException along with the original text.
            error.getInt("code");
            this.name = error.getString("message");
        } catch (JSONException | NullPointerException e) {
            Log.e("", "Failed to parse error for string [" + errorMessage + "] with exception: " + e.getMessage());
            throw new ParseFailedException(QueryBuilder.concat(']', "Failed to parse error for string [", errorMessage), e);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.variant) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            case 2:
                return this.name;
            default:
                return super.toString();
        }
    }

    @Override // unnamed.ChainedBuilder
    public final ChainedBuilder append(String json) throws ParseFailedException {
        parseError(json);
        return this;
    }
}
