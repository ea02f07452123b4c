// Stand-in for Volley's VolleyLog: formatted messages under the "Volley" tag; DEBUG when that tag logs verbose.
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class NetLog {
    public static final String TAG = "Volley";
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(Locale.US, format, args));
    }
}
