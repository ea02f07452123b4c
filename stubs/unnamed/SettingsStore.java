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

    // The measurement service's overrides of the app's settings: it is not on this machine, so there are none.
    public SettingOverrides overrides = (appId, key) -> null;

    // A flag's value for the app: its override ("1" is on) when the app has one, else the flag's own value.
    public Object getAppFlag(String appId, ConfigFlag flag) {
        String override = appId == null || appId.isEmpty() ? null : overrides.getOverride(appId, flag.key);
        return flag.resolve(override == null || override.isEmpty() ? null : Boolean.valueOf("1".equals(override)));
    }

    // A setting's value for the app: its override when the app has one, else the setting's own value.
    public Object getAppSetting(String appId, ConfigFlag flag) {
        String override = appId == null || appId.isEmpty() ? null : overrides.getOverride(appId, flag.key);
        return flag.resolve(override == null || override.isEmpty() ? null : override);
    }

    // Whether a boolean flag is on for the app: its override when the app has one, else the flag's own value.
    public boolean getFlag(String appId, ConfigFlag flag) {
        return Boolean.TRUE.equals(getAppFlag(appId, flag));
    }
}
