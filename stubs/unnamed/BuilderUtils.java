// Stand-in for the renamed library's outlined StringBuilder calls: append several parts, then
// (for the *Build forms) return the text.
package unnamed;

public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder appendParts(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts).toString();
    }

    public static String appendIntAndBuild(long value, String tail, StringBuilder builder) {
        return builder.append(value).append(tail).toString();
    }
}
