/*
 * Holds two JsonNames tables built once at class load: one with the single "shapes" key, one with
 * six field names in a fixed order.
 */
package unnamed;

public abstract class ShapeKeys {
    public static final JsonNames FIELD_NAMES;
    public static final JsonNames SHAPES_KEY;

    static {
        SHAPES_KEY = JsonNames.createJsonStrings("shapes");
        FIELD_NAMES = JsonNames.createJsonStrings("", "size", "", "style", "fFamily", "data");
    }
}
