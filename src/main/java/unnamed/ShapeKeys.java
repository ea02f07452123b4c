package unnamed;

public abstract class ShapeKeys {
    public static final TaggedHolder2 FIELD_NAMES;
    public static final TaggedHolder2 SHAPES_KEY;

    static {
        SHAPES_KEY = TaggedHolder2.createJsonStrings("shapes");
        FIELD_NAMES = TaggedHolder2.createJsonStrings("", "size", "", "style", "fFamily", "data");
    }
}
