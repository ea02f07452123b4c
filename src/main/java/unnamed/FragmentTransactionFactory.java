/*
 * All four transaction starters lead to create, which builds a FragmentTransactionRecord over the
 * first manager. The numeric helpers share one formula, (a - b) * c + d, so the same arguments
 * give the same result whichever name is called. The string helpers put the prefix before the
 * value.
 */
package unnamed;

/**
 * Starts fragment transactions on a fragment manager, and the small number and string helpers that
 * the same class carries: interpolate(a, b, c, d) is (a - b) * c + d (a step between two values),
 * the string helpers put a prefix before a value.
 */
public final class FragmentTransactionFactory {
    private FragmentTransactionFactory() {
    }

    public static FragmentTransactionRecord create(SupportFragmentManager manager, SupportFragmentManager host) {
        return new FragmentTransactionRecord(manager);
    }

    public static FragmentTransactionRecord begin(SupportFragmentManager manager, SupportFragmentManager host) {
        return create(manager, host);
    }

    public static FragmentTransactionRecord newTransaction(SupportFragmentManager manager, SupportFragmentManager host) {
        return create(manager, host);
    }

    public static FragmentTransactionRecord beginTransaction(SupportFragmentManager manager, SupportFragmentManager host) {
        return create(manager, host);
    }

    /**
     * For example, interpolate(2, 1, 0.5f, 4) gives (2 - 1) * 0.5 + 4 = 4.5.
     */
    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static float lerp(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static double lerp(double a, double b, double c, double d) {
        return (a - b) * c + d;
    }

    public static float scaleAndShift(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Appends to the caller's builder, so its earlier text stays in front: with sb holding "a",
     * format(7, "id=", sb) returns "aid=7", and sb keeps that text for later appends.
     */
    public static String format(int value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static String appendToString(int value, String prefix, StringBuilder sb) {
        return format(value, prefix, sb);
    }

    /**
     * Returns the builder rather than a string, so the caller can keep appending after the
     * separator.
     */
    public static StringBuilder buildMessage(String text, String separator) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(separator);
        return sb;
    }

    public static StringBuilder startBuilder(String text, String separator) {
        return buildMessage(text, separator);
    }

    /**
     * Plain string concatenation, so concat(12, "t") gives "t12".
     */
    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String buildTimeKey(long value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder beginPathBuilder(String path) {
        return new StringBuilder(path);
    }
}
