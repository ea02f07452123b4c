// Stand-in for Play services' GmsLogger as ML Kit's model loaders use it: debug messages under a tag, with an optional
// prefix, written only when the tag is loggable at debug level.
package unnamed;

import android.util.Log;

public final class ModelLogger {
    public final String tag;
    public final String prefix;

    public ModelLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix == null ? "" : prefix;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, prefix.concat(message));
        }
    }

    // The shrunk name of debug.
    public void b(String message) {
        debug(message);
    }
}
