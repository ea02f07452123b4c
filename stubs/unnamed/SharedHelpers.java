// Stand-in for the renamed library's outlined helpers: query text built around a number, a limit
// that grows by steps, a bundle with one parameter logged as an event, and event posts.
package unnamed;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static StringBuilder queryWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder queryWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    // Appends text, then middle, the number and tail.
    public static void appendAroundInt(int value, String text, String middle, String tail, StringBuilder builder) {
        builder.append(text).append(middle).append(value).append(tail);
    }

    // base plus one for every full step of value above start.
    public static int scaledLimit(int value, int start, int step, int base) {
        return (value - start) / step + base;
    }

    public static void logSingleParamEvent(String key, String value, FirebaseAnalytics analytics, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        analytics.logEvent(event, bundle);
    }

    public static void postEvent(int code, Object bus) {
        ExceptionFactory.postEvent(code, bus);
    }
}
