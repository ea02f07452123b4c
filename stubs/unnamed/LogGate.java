// Stand-in for a renamed log-level gate of the ML Kit internals: whether messages of a level are written.
package unnamed;

import android.util.Log;

public final class LogGate {
    private static final String TAG = "MLKit";

    private LogGate() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }
}
