// Stand-in for the HTTP request library's debug log (renamed): formatted messages under its tag.
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class CacheLog {
    public static void debug(String format, Object... args) {
        Log.d("Volley", String.format(Locale.US, format, args));
    }
}
