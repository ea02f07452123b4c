// Stand-in for Play Core's logger: messages under the "PlayCore" tag, prefixed by the component's tag.
package unnamed;

import android.util.Log;
import java.util.Locale;

public final class PlayLogger {

    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object[] args) {
        String message = args.length == 0 ? format : String.format(Locale.US, format, args);
        return tag + " : " + message;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public void log(String format, Object... args) {
        info(format, args);
    }
}
