// Stand-in for a renamed Play services / Firebase internal (SettingsStore); only the members the code calls.
package unnamed;

import android.content.Context;

public class SettingsStore {
    public boolean isEnabled(Object a0, ConfigFlag a1) {
        return false;
    }
    public static String readString(Context a0, String a1) {
        return null;
    }
}
