package unnamed;

import android.util.Log;

/** Checks for log levels that Headless will use. */
public abstract class HeadlessLogChecks {
    /**
     * Both checks only query the FIAM.Headless tag and return nothing.
     */
    public static void isDebugLoggable() {
        Log.isLoggable("FIAM.Headless", Log.DEBUG);
    }

    public static void isInfoLoggable() {
        Log.isLoggable("FIAM.Headless", Log.INFO);
    }
}
