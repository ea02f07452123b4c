// Stand-in for the work scheduler's logger (WorkManager Logger) under its shrunk name.
package unnamed;

import android.util.Log;

public class LogHub {
    public static final LogHub INSTANCE = new LogHub();

    public static LogHub get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
