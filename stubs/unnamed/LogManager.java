// Stand-in for the Firestore SDK's logger: level 1 is debug, 2 is warning; printf-style messages.
package unnamed;

import android.util.Log;

public final class LogManager {

    public static void log(int level, String tag, String format, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        if (level >= 2) {
            Log.w("Firestore", tag + ": " + message);
        } else if (Log.isLoggable("Firestore", Log.DEBUG)) {
            Log.d("Firestore", tag + ": " + message);
        }
    }
}
