// Stand-in for the camera library's log level check.
package unnamed;

import android.util.Log;

public final class CameraLog {

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag.length() > 23 ? tag.substring(0, 23) : tag, level);
    }
}
