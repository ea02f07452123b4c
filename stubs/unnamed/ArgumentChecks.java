// Stand-in for the library's shared argument-check helpers (renamed); each failure throws IllegalArgumentException.
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failNegative() {
        throw new IllegalArgumentException("must not be negative");
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static String requireNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean ok, String template, Object... args) {
        if (!ok) {
            throw new IllegalArgumentException(Preconditions4.format(template, args));
        }
    }
}
