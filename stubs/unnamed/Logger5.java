// Stand-in for a renamed logging helper (app crash-log wrapper and media-library log); writes to android.util.Log.
package unnamed;

import android.util.Log;

public final class Logger5 {
    private static final String TAG = "Logger5";
    private static final Logger5 INSTANCE = new Logger5();

    public static Logger5 getInstance() {
        return INSTANCE;
    }

    public final void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public final void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public final void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }

    public final void logError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    public final void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
