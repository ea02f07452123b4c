// Stand-in for the crash reporter's log: no server here, the exception goes to the device log.
package unnamed;

import android.util.Log;

public final class CrashLog {
    public static void log(Throwable exception) {
        Log.e("CrashLog", "caught exception", exception);
    }
}
