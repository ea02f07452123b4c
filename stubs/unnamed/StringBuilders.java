// Stand-in for the shrinker's outlined StringBuilder calls (a builder started with its first parts).
package unnamed;

public class StringBuilders {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** A message followed by a number (the log lines of the write tree). */
    public static String concat(long number, String message) {
        return message + number;
    }

    public static String concat(StringBuilder builder, String open, String value, String close) {
        return builder.append(open).append(value).append(close).toString();
    }

    public static String appendLongAndBuild(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder of(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder ofAll(String a, Object b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String appendWithSuffix(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
