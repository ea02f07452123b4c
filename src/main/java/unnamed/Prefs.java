package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings of the app kept in "app_prefs": the ads region of the user, per-user language
 * choices by key, and saved scroll positions of list screens by screen number.
 */
public final class Prefs {
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    // 0 when no region was stored.
    public static int getRegion(Context context) {
        return get(context).getInt("ads_region", 0);
    }

    public static void saveLanguage(Context context, int userLanguage, String key, int languageId) {
        get(context).edit().putInt("language_" + userLanguage + "_" + key, languageId).apply();
    }

    public static void saveScrollPosition(int screen, Context context, int scrollY) {
        get(context).edit().putInt("scroll_position_" + screen, scrollY).apply();
    }
}
