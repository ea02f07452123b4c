// Stand-in for the shrunk log helper of the camera and animation libraries: writes to the Android log.
package unnamed;

import android.util.Log;

public final class LogUtil {

    public static void log(int priority, String tag) {
        Log.isLoggable(tag, priority);
    }

    public static void logError(String message) {
        Log.e("LogUtil", message);
    }

    public static void warn(String message) {
        Log.w("LogUtil", message);
    }
}
