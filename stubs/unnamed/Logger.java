// Stand-in for WorkManager's Logger (tagged warnings and errors to the Android log), also reached as the
// app's course logger (getInstance().log) and as a check that stops on an impossible state (checkError).
package unnamed;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    // Lottie's logger: an error message without a throwable.
    public static void error(String message) {
        android.util.Log.e("LOTTIE", message);
    }

    public static Logger get() {
        return INSTANCE;
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    // WorkManager's tags are "WM-" and the name, cut to the log tag length.
    public static String tagWithPrefix(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void checkError() {
        throw new java.util.NoSuchElementException();
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static String createTag(String name) {
        return tagWithPrefix(name);
    }
}
