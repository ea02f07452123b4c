package unnamed;

import java.util.regex.Pattern;

public final class TtmlStyleValues {
    /**
     * This splits on runs of one or more whitespace characters.
     */
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");

    /**
     * The first argument matches the number of strings that follow.
     */
    public static final dq3 AUTO_NONE = dq3.w(2, "auto", "none");
    public static final dq3 MARK_SHAPES = dq3.w(3, "dot", "sesame", "circle");
    public static final dq3 MARK_FILLS = dq3.w(2, "filled", "open");
    public static final dq3 MARK_POSITIONS =
            dq3.w(3, "after", "before", "outside");

    public final int spanStart;
    public final byte flags;
    public final int spanEnd;

    public TtmlStyleValues(
            int color, int cacheCapacity, int maxCacheSize) {
        spanStart = color;
        // Only the low 8 bits are kept; for example, 300 becomes 44.
        flags = (byte) cacheCapacity;
        spanEnd = maxCacheSize;
    }
}
