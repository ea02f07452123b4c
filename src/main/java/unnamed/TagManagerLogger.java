/*
 * Static helpers: one rejects negative ints with an IllegalArgumentException, and two log errors
 * under the "GoogleTagManager" tag only when CoroutineUtils.isLoggable allows level 6, Log.ERROR.
 */
package unnamed;

import android.util.Log;

public abstract class TagManagerLogger {

    /**
     * For example, -2 with "count" throws "count cannot be negative but was: -2". Zero passes.
     */
    public static void requireNonNegative(final int valueToCheck, final String valueFormat) {
        if (valueToCheck < 0) {
            final StringBuilder sb = new StringBuilder(valueFormat);
            sb.append(" cannot be negative but was: ");
            sb.append(valueToCheck);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public static void logErrorWithThrowable(final String message, final Throwable t) {
        if (CoroutineUtils.isLoggable(6)) {
            Log.e("GoogleTagManager", message, t);
        }
    }

    public static void logError(final String str) {
        if (CoroutineUtils.isLoggable(6)) {
            Log.e("GoogleTagManager", str);
        }
    }

}
