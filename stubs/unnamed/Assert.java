// Stand-in for the renamed assertion helpers of the libraries (fail, unreachable, warn), and a small mapping function
// chosen by kind that the reactive pipelines pass around.
package unnamed;

import android.util.Log;

public class Assert implements ValueMapper2 {
    public final int kind;

    public Assert(byte kind) {
        this.kind = kind;
    }

    // The pipelines that use this function pass each item through unchanged.
    @Override
    public Object apply(Object input) {
        return input;
    }

    public static void fail() {
        throw new IllegalStateException("Assertion failed");
    }

    public static void unreachable() {
        throw new IllegalStateException("Unreachable code reached");
    }

    // Firestore's form: a format with %s places and its values.
    public static void fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void failWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void warn(String format, Object... args) {
        Log.w("Assert", String.format(format, args));
    }
}
