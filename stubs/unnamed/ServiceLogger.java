// Stand-in for Play's logger (renamed ServiceLogger): c logs a message, b logs an error with its cause, under one tag.
package unnamed;

import android.util.Log;

public class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void c(String message, Object... args) {
        Log.i(tag, args.length == 0 ? message : String.format(message, args));
    }

    public void b(Throwable error, String message, Object... args) {
        Log.e(tag, args.length == 0 ? message : String.format(message, args), error);
    }
}
