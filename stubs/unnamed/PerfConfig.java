// Stand-in for the performance monitoring SDK's device cache of config values: the "FirebasePerfSharedPrefs"
// preferences, opened once a context is given.
package unnamed;

import android.content.SharedPreferences;

public class PerfConfig {
    public volatile SharedPreferences preferences;
}
