// Stand-in for the renamed analytics session context: the measurement app and its preferences.
package unnamed;

import android.content.SharedPreferences;

public class SessionContext {
    public Object session;
    public SharedPreferences preferences;

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
