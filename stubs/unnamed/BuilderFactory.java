// Stand-in for the renamed library's outlined StringBuilder creation: a builder holding the parts.
package unnamed;

public final class BuilderFactory {
    private BuilderFactory() {
    }

    public static StringBuilder newBuilder(Object... parts) {
        return BuilderUtils.appendAll(new StringBuilder(), parts);
    }
}
