// Stand-in for the outlined string-builder helper of the renamed library: appends the parts in
// order and returns the whole text.
package unnamed;

public final class PathJoiner {
    public static String appendAndBuild(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
