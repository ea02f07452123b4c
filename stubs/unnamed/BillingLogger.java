// Stand-in for the billing library's logger: writes the tag's message to the Android log.
package unnamed;

import android.util.Log;

public final class BillingLogger {

    public static void log(String tag) {
        Log.isLoggable(tag, Log.WARN);
    }
}
