// Stand-in for the renamed library's outlined toString endings: appends the value and the closing text.
package unnamed;

public final class StringJoinHelper {
    public static String join(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }
}
