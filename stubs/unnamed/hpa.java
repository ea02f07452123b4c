// Stand-in for the renamed logger: c logs the message at the given priority.
package unnamed;

import android.util.Log;

public final class hpa {
    public static void c(int priority, String message) {
        Log.println(priority, "hpa", message);
    }
}
