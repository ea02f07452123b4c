// Stand-in for an outlined string concatenation (a renamed library helper): the builder, then four parts.
package unnamed;

public class FourPartBuilder {
    public static String build(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
