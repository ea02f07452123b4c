package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's level settings per course language, filled once from the course database: whether a
 * language is available, and the words' and phrases' level range (the descriptors' two params).
 * Kept in their own preferences file; each update answers whether it was stored.
 */
public class UserLevelsHelper {
    public static UserLevelsHelper instance;

    public final SharedPreferences preferences;

    public UserLevelsHelper(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("user_levels", Context.MODE_PRIVATE);
    }

    public static synchronized UserLevelsHelper getInstance(Context context) {
        if (instance == null) instance = new UserLevelsHelper(context);
        return instance;
    }

    public boolean updateLanguageAvailability(int languageId, int available) {
        return preferences.edit().putInt("available_" + languageId, available).commit();
    }

    public boolean updateWordsLevels(int languageId, int firstLevel, int lastLevel) {
        return preferences.edit().putInt("words_first_" + languageId, firstLevel).putInt("words_last_" + languageId, lastLevel).commit();
    }

    public boolean updatePhrasesLevels(int languageId, int firstLevel, int lastLevel) {
        return preferences.edit().putInt("phrases_first_" + languageId, firstLevel).putInt("phrases_last_" + languageId, lastLevel).commit();
    }
}
