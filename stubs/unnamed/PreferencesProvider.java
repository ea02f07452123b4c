// Stand-in for the default shared preferences lookup (PreferenceManager.getDefaultSharedPreferences) that the
// Facebook SDK keeps its session info in.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesProvider {
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
