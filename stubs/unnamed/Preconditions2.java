// Stand-in for a second renamed copy of the Preconditions helper (Play services / androidx core).
package unnamed;

import android.text.TextUtils;

public final class Preconditions2 {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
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

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void require(String message, boolean condition) {
        checkArgument(message, condition);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void verify(String message, boolean condition) {
        checkState(message, condition);
    }
}
