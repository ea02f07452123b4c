package unnamed;

import android.content.Context;

/**
 * Another name that callers use for AppPreferences. Its instances are the shrinker's helpers of
 * several kinds; kind 5 hands changed achievements to the next sync, kind 16 is one of the
 * encoders ClickAction picks (g78).
 */
public class PrefsHelper extends AppPreferences implements EncoderSource, g78 {
    public final byte kind;

    public PrefsHelper(byte kind) {
        this.kind = kind;
    }

    public void apply(Context context) {
        execute(context);
    }

    // A signed-in user's changed achievements go up with the next progress upload.
    public void execute(Context context) {
        if (AppUtils.isUserLoggedIn(context)) {
            AppUtils.uploadUserProgress(context);
        }
    }
}
