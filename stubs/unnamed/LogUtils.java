// Stand-in for the camera library's logger check: whether messages of a level are logged for a tag.
package unnamed;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
