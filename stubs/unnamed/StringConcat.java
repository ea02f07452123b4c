// Stand-in for the shrunk string concatenation helpers (Kotlin string templates): of(a, b, c) is
// a + b + c.
package unnamed;

public final class StringConcat {

    public static String of(String a, Object b, String c) {
        return a + b + c;
    }

    /**
     * A preference key's start as a builder: prefix + middle + sep + value + sep2 (the value comes first, as the
     * shrinker passes it), e.g. (3, "setting_", "u1", "_", "_") gives "setting_u1_3_" for the caller to finish.
     */
    public static StringBuilder of(int value, String prefix, Object middle, String sep, String sep2) {
        return new StringBuilder(prefix).append(middle).append(sep).append(value).append(sep2);
    }

    /** s1 + a + s2 + b + s3 as a builder for the caller to finish (a query over two ids). */
    public static StringBuilder concat(int a, int b, String s1, String s2, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    /** builder + separator + value: one more item of a list being written (hint + "" or " " + "_"). */
    public static String join(StringBuilder builder, String separator, String value) {
        return builder.append(separator).append(value).toString();
    }

    /** a + b + sep + c, as the preference keys made of two ids are written. */
    public static String concat(String a, int b, int c, String sep) {
        return a + b + sep + c;
    }
}
