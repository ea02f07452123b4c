// Stand-in for a renamed library logger: errors and failures are written to the Android log.
package unnamed;

import com.google.android.gms.tasks.Task;

import android.util.Log;

public class Logger3 {
    public static void error(String message) {
        Log.e("Logger3", message);
    }

    public static void reportError(Throwable error) {
        Log.e("Logger3", "Uncaught failure", error);
    }

    public static void onError(Throwable error) {
        Log.e("Logger3", "Uncaught failure", error);
    }

    public static void d(Throwable error) {
        Log.e("Logger3", "Task failed", error);
    }

    // Android log priorities (2 verbose ... 6 error).
    public static void log(int level, String tag, String message) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + 2)), tag, message);
    }

    // Bootstrap makes one with the default log settings; it holds nothing.
    public Logger3(LogConfig config) {
    }
}
