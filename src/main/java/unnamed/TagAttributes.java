/*
 * Holds one color value and four color slots, with shared JsonNames key sets "ef" and "nm"/"v".
 */
package unnamed;

public final class TagAttributes {
    public static final JsonNames effectTagKey = JsonNames.createJsonStrings("ef");
    public static final JsonNames nameValueTagKey = JsonNames.createJsonStrings("nm", "v");
    public ColorValue primary;
    public ColorSlot secondary;
    public ColorSlot tertiary;
    public ColorSlot fill;
    public ColorSlot effect;
}
