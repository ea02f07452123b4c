// Stand-in for the camera library's log helper (CameraX Logger) under its shrunk name: joins its parts into one
// warning of the log.
package unnamed;

import android.util.Log;

public final class Diagnostics {
    public static String describe(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) message.append(part);
        Log.w("SupportedOutputSizesCollector", message.toString());
        return message.toString();
    }
}
