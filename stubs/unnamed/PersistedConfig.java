// Stand-in for the measurement SDK's persisted config: the SharedPreferences its cached string preferences
// (StateHolder3 kind 22) read and write.
package unnamed;

import android.content.SharedPreferences;

public class PersistedConfig {
    public SharedPreferences preferences;

    public PersistedConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
