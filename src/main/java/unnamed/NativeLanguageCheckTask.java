package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Makes sure the current user has a native language: when none is stored yet, the device's
 * language is stored as the native language's Android code. Kind 0 runs at each start of the
 * main process, kind 1 when the Application found the preference missing.
 */
public final class NativeLanguageCheckTask implements Runnable {
    public final Context context;
    public final byte kind;

    public NativeLanguageCheckTask(Context context, byte kind) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.kind = kind;
    }

    // Runs the check on a background thread.
    public final void c() {
        Thread thread = new Thread(this, "native-language-check");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public final void run() {
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences == null) {
            return;
        }
        String key = "pref_native_language_android_code_" + AppPreferences.getCurrentUserDb(context);
        if (kind == 0 && preferences.contains(key)) {
            return;
        }
        if (!preferences.contains(key)) {
            AppPreferences.setNativeLanguageAndroidCode(context, Locale.getDefault().getLanguage());
        }
    }
}
