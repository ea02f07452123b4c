package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

/**
 * The app's language and theme: screens show the user's native language (the Android code kept
 * per user database), and the appearance state picks light (1), dark (2) or the system's mode.
 */
public final class LocaleUtils {

    // The locale of the stored native language, or the device's default when none is stored.
    public static Locale c(Context context) {
        String code = null;
        android.content.SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            code = preferences.getString("pref_native_language_android_code_" + AppPreferences.getCurrentUserDb(context), null);
        }
        if (TextUtils.isEmpty(code)) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(code.replace('_', '-'));
    }

    // A context whose resources use the native language.
    public static Context a(Context context) {
        Locale locale = c(context);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    // Applies the native language to the context's own resources and returns a wrapped context.
    @SuppressWarnings("deprecation")
    public static Context applyLocale(Context context) {
        Locale locale = c(context);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    public static void applyAppLocale(Context context) {
        applyLocale(context.getApplicationContext());
        applyLocale(context);
    }

    // Sets the night mode for the appearance state: 1 light, 2 dark, anything else follows the system.
    public static void b(Context context, int appearanceState) {
        int mode;
        if (appearanceState == 1) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (appearanceState == 2) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }

    public static void applyThemeMode(Context context, int appearanceState) {
        b(context, appearanceState);
    }

    public static void setLocale(Context context, int appearanceState) {
        b(context, appearanceState);
    }
}
