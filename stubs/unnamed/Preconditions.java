// Stand-in for the shrunk precondition helpers (of the database and protobuf libraries): each reports a broken
// precondition by throwing.
package unnamed;

public class Preconditions implements ScheduleCallback {
    /** Kind 15: the schedule callback of a send whose result nobody looks at. */
    public final byte kind;

    public Preconditions() {
        this.kind = 0;
    }

    public Preconditions(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSchedule(Exception error) {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void require(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkLength(long length) {
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Length out of range: " + length);
        }
    }

    public static void reportInvalid() {
        throw new IllegalStateException("Invalid state");
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void utf8LengthOverflow(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    // A write to an immutable protobuf part.
    public static void reportImmutable() {
        throw new UnsupportedOperationException();
    }

    /** A warning that is only logged (camera-pipe's Log.warn). */
    public static void warn(String message) {
        android.util.Log.w("CameraPipe", message);
    }

    // A call that the API client doesn't support.
    public static void verify() {
        throw new UnsupportedOperationException();
    }
}
