// Stand-in for an outlined string concatenation (a renamed library helper): the builder, then two parts.
package unnamed;

public class TwoPartBuilder {
    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
