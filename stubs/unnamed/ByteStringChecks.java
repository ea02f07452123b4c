// Stand-in for the shared throw helpers of the shrunk libraries (protobuf lite, Kotlin stdlib,
// camera): each builds its message and throws.
package unnamed;

public final class ByteStringChecks {

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // (value, prefix): the message is prefix + value.
    public static void fail(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportTypeMismatch() {
        throw new IllegalArgumentException("Message info is of an unexpected type");
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void n(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void reportIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void unreachable(String message) {
        throw new AssertionError(message);
    }

    public static void handleException(Exception e) {
        throw new RuntimeException(e);
    }
}
