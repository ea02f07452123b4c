// Stand-in for a renamed library logger: writes its messages to the Android log.
package unnamed;

import android.util.Log;

public class Logger6 {
    public static final String TAG = "Logger6";

    public static void trace() {
        Log.v(TAG, "trace");
    }

    public static void log() {
        Log.d(TAG, "log");
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void flush() {
        Log.d(TAG, "flush");
    }

    public static void logPending() {
        Log.d(TAG, "pending");
    }
}
