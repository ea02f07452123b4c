/*
 * One shared instance serves every caller, and every method ends in android.util.Log. Messages go
 * to level d, errors to level e, and each throwable goes through recordException, which adds the
 * current custom keys to its entry.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's log: messages under a tag go to logcat, errors and exceptions are logged with their
 * stack, and custom keys are kept to describe the state a later error happened in.
 */
public final class Logger7 {
    private static final String TAG = "Languages";
    private static final Logger7 INSTANCE = new Logger7();

    /**
     * A concurrent map lets keys be set from any thread. Setting a key again replaces its value.
     */
    public final ConcurrentHashMap<String, String> customKeys = new ConcurrentHashMap<>();

    public static Logger7 getInstance() {
        return INSTANCE;
    }

    public static Logger7 getLogger() {
        return INSTANCE;
    }

    public final void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public final void log(Throwable throwable) {
        recordException(throwable);
    }

    public final void log(String tag, String message) {
        // A null or empty tag falls back to "Languages". A null message is logged as the text
        // "null".
        Log.d(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }

    public final void debug(String tag, String message) {
        log(tag, message);
    }

    public final void e(String tag, String message) {
        Log.e(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }

    public final void error(String tag, String message) {
        e(tag, message);
    }

    public final void setCustomKey(String key, String value) {
        // String.valueOf turns a null key or value into "null", since ConcurrentHashMap rejects
        // nulls.
        customKeys.put(String.valueOf(key), String.valueOf(value));
    }

    public final void recordException(Throwable throwable) {
        // With no keys the text is just "recorded ". Keys {screen=quiz} give "recorded
        // {screen=quiz}".
        Log.e(TAG, "recorded " + (customKeys.isEmpty() ? "" : customKeys.toString()), throwable);
    }

    public final void logException(Throwable throwable) {
        recordException(throwable);
    }

    public final void record(Throwable throwable) {
        recordException(throwable);
    }

    public final void recordError(Throwable throwable) {
        recordException(throwable);
    }

    public final void report(Throwable throwable) {
        recordException(throwable);
    }
}
