// Stand-in for the logger of the Analytics measurement SDK, with its channels per level, and for
// the app's own tagged logger (getInstance().log(tag, message)) that the shrinker gave the same name.
package unnamed;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "FA";
    private static final AppLogger instance = new AppLogger();

    public final LogWrapper error = new LogWrapper(this, Log.ERROR, false, false);
    public final LogWrapper errorLogger = new LogWrapper(this, Log.ERROR, true, false);
    public final LogWrapper firebaseErrorLogger = new LogWrapper(this, Log.ERROR, false, true);
    public final LogWrapper warn = new LogWrapper(this, Log.WARN, false, false);
    public final LogWrapper warningLogger = new LogWrapper(this, Log.WARN, true, false);
    public final LogWrapper instanceIdLogger = new LogWrapper(this, Log.WARN, false, true);
    public final LogWrapper packageLogger = new LogWrapper(this, Log.WARN, false, false);
    public final LogWrapper info = new LogWrapper(this, Log.INFO, false, false);
    public final LogWrapper infoLogger = new LogWrapper(this, Log.INFO, false, false);
    public final LogWrapper remoteLog = new LogWrapper(this, Log.INFO, true, false);
    public final LogWrapper connectedLog = new LogWrapper(this, Log.INFO, false, true);
    public final LogWrapper debugLogger = new LogWrapper(this, Log.DEBUG, false, false);
    public final LogWrapper verbose = new LogWrapper(this, Log.VERBOSE, false, false);

    public static AppLogger getInstance() {
        return instance;
    }

    // The app's debug trace: tag and message.
    public void log(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    // service and client say which side of the measurement service the message comes from.
    public void write(int level, boolean service, boolean client, String message, Object arg1, Object arg2, Object arg3) {
        if (!Log.isLoggable(TAG, level)) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (service) {
            text.append("[service] ");
        } else if (client) {
            text.append("[client] ");
        }
        text.append(message == null ? "" : message);
        String separator = ": ";
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(separator).append(arg);
                separator = ", ";
            }
        }
        Log.println(level, TAG, text.toString());
    }
}
