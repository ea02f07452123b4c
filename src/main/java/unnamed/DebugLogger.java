/*
 * A logging contract with log, exception recording and an enable switch, plus a static helper that
 * writes at debug level to Android's log.
 */
package unnamed;

public interface DebugLogger {
    // The library's static debug line.
    static void debug(String message) {
        android.util.Log.d("DebugLogger", message);
    }

    void log(String str, Object[] objArr);

    DebugLogger recordException(Exception exc);

    DebugLogger enableLogging();
}
