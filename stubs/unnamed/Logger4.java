// Stand-in for the Play services' logger (a tag with optional prefixes, writing to the device log).
package unnamed;

import android.util.Log;

public final class Logger4 {
    public final String tag;
    public final String prefix;

    public Logger4(String tag, String... prefixes) {
        this.tag = tag;
        this.prefix = prefixes.length == 0 ? "" : "[" + String.join(",", prefixes) + "] ";
    }

    public void log(String message, Object... args) {
        Log.w(tag, format(message, args), lastThrowable(args));
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args), lastThrowable(args));
    }

    /**
     * Formats in the device's default locale, unlike the Play services logger, which formats with
     * Locale.US.
     */
    private String format(String message, Object[] args) {
        if (args.length > 0 && message.contains("%")) {
            message = String.format(message, args);
        }
        return prefix + message;
    }

    private static Throwable lastThrowable(Object[] args) {
        return args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    }
}
