// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

import android.content.SharedPreferences;
import com.norvotix.activities.MainActivity;

public class PreferenceHelper {
    public static SharedPreferences getPreferences(MainActivity p0) {
        return null;
    }

    public static Object getStreakState(MainActivity p0) {
        return null;
    }

    public static boolean needsStreakRepair(Object p0) {
        return false;
    }
}
