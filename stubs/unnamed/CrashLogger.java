// Stand-in for the crash reporter's entry point (Firebase Crashlytics): logs go to the device log only.
package unnamed;

import android.util.Log;

public class CrashLogger {
    private static final CrashLogger instance = new CrashLogger();
    public final CrashCore core = new CrashCore();

    public static CrashLogger getInstance() {
        return instance;
    }

    public void logError(Throwable e) {
        Log.e("CrashLogger", "non-fatal", e);
    }

    public void logInfo(String key, String value) {
        Log.i("CrashLogger", key + ": " + value);
    }
}
