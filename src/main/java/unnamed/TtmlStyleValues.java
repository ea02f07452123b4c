/*
 * Holds shared keyword sets for TTML style values and a pattern matching runs of whitespace, plus
 * instances carrying three values set once by the constructor.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TtmlStyleValues {
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");

    public static final ImmutableStringSet AUTO_NONE = ImmutableStringSet.w(2, "auto", "none");
    public static final ImmutableStringSet MARK_SHAPES = ImmutableStringSet.w(3, "dot", "sesame", "circle");
    public static final ImmutableStringSet MARK_FILLS = ImmutableStringSet.w(2, "filled", "open");
    public static final ImmutableStringSet MARK_POSITIONS =
            ImmutableStringSet.w(3, "after", "before", "outside");

    public final int spanStart;
    public final byte flags;
    public final int spanEnd;

    public TtmlStyleValues(
            int color, int cacheCapacity, int maxCacheSize) {
        spanStart = color;
        // The cast keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
        flags = (byte) cacheCapacity;
        spanEnd = maxCacheSize;
    }
}
