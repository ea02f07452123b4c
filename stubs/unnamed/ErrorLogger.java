// Stand-in for the renamed library's outlined error reports: the iterator ends raise NoSuchElementException, a bad
// configuration raises IllegalStateException, and the rest are logged so that the caller's own fallback runs.
package unnamed;

import android.util.Log;
import java.util.NoSuchElementException;

public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public ErrorLogger() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void a() {
        noSuchElement();
    }

    public static void fail() {
        noSuchElement();
    }

    public static void fail(String s1, Object a, String s2, Object b) {
        throw new IllegalStateException(s1 + a + s2 + b);
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void log(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logError() {
        log("No element at this position");
    }

    public static void report(String message) {
        log(message);
    }

    public static void report() {
        log("Read past the end");
    }

    public static void reportUnsupported(String message) {
        log(message);
    }

    public static void reportUnexpectedState() {
        log("Unexpected state");
    }

    public static void onLengthTooLarge(int length) {
        log("Length too large: " + length);
    }

    public static void warn(String s1, Object a, String s2, Object b) {
        Log.w(TAG, s1 + a + s2 + b);
    }

    // a state check that failed (an iterator asked in its failed state)
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(Throwable error) {
        log(error);
    }
}
