// Stand-in for the analytics library's preference store (renamed): the shared preferences that its cached
// long values (DelayedPreference) are read from and written to.
package unnamed;

import android.content.SharedPreferences;

public class MeasurementPreferences {
    public final SharedPreferences preferences;

    public MeasurementPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
