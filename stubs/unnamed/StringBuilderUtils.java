// Stand-in for the renamed library's outlined StringBuilder appends.
package unnamed;

public final class StringBuilderUtils {
    public static StringBuilder appendParts(StringBuilder sb, int first, String separator, int second, String end) {
        return sb.append(first).append(separator).append(second).append(end);
    }

    public static StringBuilder appendParts(StringBuilder sb, String first, String second, String third, String fourth) {
        return sb.append(first).append(second).append(third).append(fourth);
    }
}
