// Stand-in for the renamed library's argument and state checks: each throws the usual unchecked exception
// when its condition fails.
package unnamed;

public final class Checks {
    public static RuntimeException fail() {
        throw new IllegalStateException();
    }

    public static RuntimeException fail(String message) {
        throw new IllegalStateException(message);
    }

    public static String notEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static int requirePositive(int value, String name) {
        if (value <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static void require(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }

    public static void require(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
    }

    public static void checkArgument(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }

    public static void requireState(boolean ok, String format, Object... args) {
        if (!ok) throw new IllegalStateException(String.format(format, args));
    }

    public static RuntimeException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static RuntimeException illegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** Throws the exception unchanged, checked or not. */
    public static RuntimeException rethrow(Throwable e) {
        throw Checks.<RuntimeException>sneaky(e);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }

    // An index past the end: the message says which bound was broken.
    public static void indexOutOfBounds(CharSequence message) {
        throw new IndexOutOfBoundsException(message.toString());
    }

    public static RuntimeException illegalState() {
        throw new IllegalStateException();
    }
}
