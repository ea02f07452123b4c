/*
 * Holds static timeout, retry and enabled settings; report initializes DropBoxHelper with the
 * context and logs any Exception from that, rather than throwing it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public abstract class CrashReporter2 {

    public static long timeoutMillis = 30000L;
    public static int maxRetries = 3;
    public static volatile boolean enabled = true;

    public static void report(Context context, Throwable error) {
        try {
            DropBoxHelper.init(context);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
        }
    }


}
