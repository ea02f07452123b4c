// Stand-in for renamed string helpers: an empty string read from JSON counts as absent, and a builder finisher.
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    public static String normalize(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
