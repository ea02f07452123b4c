// Stand-in for the renamed library class WorkLogger, with the members that its callers use.
package unnamed;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger instance = new WorkLogger();

    public static WorkLogger get() {
        return instance;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    // WorkManager's log tag for a class name (as Logger.tagWithPrefix).
    public static String makeTag(String name) {
        return Logger.tagWithPrefix(name);
    }
}
