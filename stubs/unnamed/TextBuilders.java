// Stand-in for an outlined string concatenation (a renamed library helper): the builder, a value, a suffix.
package unnamed;

public class TextBuilders {
    public static String appendAll(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
