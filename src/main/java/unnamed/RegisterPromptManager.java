package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The onboarding's register prompt (AppPreferences.getManager): update keeps the user's answer, 1 for "later"
 * (ClickAndTouchHandler kind 12), beside the skip flag that the prompt writes.
 */
public final class RegisterPromptManager {

    public void update(Context context, int answer) {
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            preferences.edit().putInt("pref_onboarding_register_answer", answer).apply();
        }
    }
}
