// Stand-in for the renamed crash reporter entry that logs a caught exception.
package unnamed;

import android.util.Log;

public final class CaughtExceptionLogger {
    public static void v(Throwable error) {
        Log.w("fa4", error);
    }
}
