package unnamed;

/**
 * The "ef" and "nm"/"v" keys are static, so every instance shares them.
 */
public final class TagAttributes {
    public static final TaggedHolder2 effectTagKey = TaggedHolder2.createJsonStrings("ef");
    public static final TaggedHolder2 nameValueTagKey = TaggedHolder2.createJsonStrings("nm", "v");
    public ColorValue primary;
    public ColorSlot secondary;
    public ColorSlot tertiary;
    public ColorSlot fill;
    public ColorSlot effect;
}
