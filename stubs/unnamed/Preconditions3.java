// Stand-in for the Preconditions helper of Play services (Preconditions2, its second renamed copy, extends it).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Preconditions3 {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T g(T value) {
        return checkNotNull(value);
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static String checkNotEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    public static String checkHasText(String value) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or blank");
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(String message, boolean condition) {
        checkArgument(condition, message);
    }

    public static void require(String message, boolean condition) {
        checkArgument(message, condition);
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    // The caller must run on the handler's thread.
    public static void c(Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
