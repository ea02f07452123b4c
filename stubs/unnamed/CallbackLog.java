// Stand-in for the support chat SDK's logging of callbacks that arrive after their receiver is
// gone or cancelled.
package unnamed;

import android.util.Log;

public final class CallbackLog {
    static final String TAG = "SafeCallback";

    private CallbackLog() {
    }

    public static void logMessage(String message) {
        Log.w(TAG, message);
    }

    public static void logError(CallbackError error) {
        Log.w(TAG, "Operation was a failure but callback is null or was cancelled: " + error);
    }
}
