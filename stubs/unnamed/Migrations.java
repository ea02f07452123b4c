// Stand-in for Play services' security provider installer (ProviderInstaller) and, as options, the API availability
// helper that tells the user about an error. There are no Play services on this machine: the platform's own
// security provider stays in use, so installing has nothing to do; an error is only logged.
package unnamed;

import android.content.Context;
import android.util.Log;

public class Migrations {
    public static final Options options = new Options();

    // installIfNeeded(context)
    public static void migrate(Context context) throws ResultCodeException, ErrorCodeException2 {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
    }

    public static class Options {
        // showErrorNotification(context, errorCode, tag)
        public void apply(int errorCode, Context context, String tag) {
            Log.w("Migrations", "Security provider error " + errorCode + " (" + tag + ")");
        }
    }
}
