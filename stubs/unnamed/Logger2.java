// Stand-in for the shrunk libraries' outlined failure helpers and logger. Most static helpers stand for a
// "throw new ...Exception(message)" that the shrinker moved out of the caller (callers follow them with an
// unreachable return), so they throw; warn and error log through android.util.Log and return.
package unnamed;

import android.util.Log;
import java.io.EOFException;

public class Logger2 {
    public final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public Logger2() {
        this("Logger2");
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void debug(String message, Object arg) {
        if (isDebugEnabled()) {
            Log.d(tag, message + " " + arg);
        }
    }

    public static void warn(String message) {
        Log.w("Logger2", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Logger2", message, error);
    }

    public static void error(String message) {
        Log.e("Logger2", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Logger2", message, error);
    }

    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void f(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void logFailure(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void info(String message) {
        throw new IllegalStateException(message);
    }

    // A formatted log line (Firestore's Logger.debug/warn): level 1 is debug, higher levels warn.
    public static void log(int level, String tag, String format, Object[] args) {
        Log.println(level <= 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
    }

    public static void log(String message) {
        throw new IllegalStateException(message);
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(Exception cause) {
        throw new IllegalStateException(cause);
    }

    public static void logException(String message, Exception cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNullArgument(String message) {
        throw new NullPointerException(message);
    }

    public static void reportAssertion(String message) {
        throw new AssertionError(message);
    }

    public static void d(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void logEndOfStream() {
        throw new IllegalStateException(new EOFException());
    }
}
