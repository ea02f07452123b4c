// Stand-in for the Play Billing Library's logger and its request-extras helper.
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BillingLog {

    public static final int LOG_LEVEL = Log.WARN;
    public static int level = LOG_LEVEL;

    public static void log(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void logWarning(String tag) {
        Log.w(tag, "Unable to log.");
    }

    public static void logRetry(String tag) {
        Log.w(tag, "Error calling the billing service; retrying.");
    }

    // The library version goes with every request, plus any extra options the client was given.
    public static void putExtras(Bundle extras, String clientVersion, Bundle extraOptions) {
        extras.putString("playBillingLibraryVersion", clientVersion);
        if (extraOptions != null) {
            extras.putAll(extraOptions);
        }
    }
}
