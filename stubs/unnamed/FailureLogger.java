// Stand-in for the crypto library's logger: errors go to the device log.
package unnamed;

import android.util.Log;

public final class FailureLogger {
    public static void logError(String message) {
        Log.e("Tink", message);
    }
}
