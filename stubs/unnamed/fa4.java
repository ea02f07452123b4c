// Stand-in for the renamed crash reporter entry that logs a caught exception.
package unnamed;

import android.util.Log;

public final class fa4 {
    public static void v(Throwable error) {
        Log.w("fa4", error);
    }
}
