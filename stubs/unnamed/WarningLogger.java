// Stand-in for the media library's logging helper for unexpected values in subtitle data: a warning with the value.
package unnamed;

import android.util.Log;

public final class WarningLogger {
    public static void logWithValue(int value, String message) {
        Log.w("CueBuilder", message + value);
    }
}
