// Stand-in for a renamed Play services / Firebase internal (SettingsStore); only the members the code calls.
package unnamed;

import android.content.Context;

public class SettingsStore {
    public boolean isEnabled(Object a0, ConfigFlag a1) {
        return false;
    }
    // Marks the settings as used from this context; the stand-in keeps no usage record.
    public static void touch(Context context) {
    }

    // The remote config JSON the app stored under the key, or null.
    public static String readString(Context context, String key) {
        return AppPreferences.getRemoteConfigJson(context, key);
    }
}
