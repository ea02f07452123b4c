// Stand-in for Firebase In-App Messaging's logging helper.
package unnamed;

import android.util.Log;

public final class Logging {
    public static void logd(String message) {
        if (Log.isLoggable("FIAM.Display", Log.DEBUG)) Log.d("FIAM.Display", message);
    }

    public static void trace() {
        logd("trace");
    }
}
