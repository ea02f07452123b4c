/*
 * Pairs a rectangle with a mode byte, and turns one hexadecimal digit character into its numeric
 * value.
 */
package unnamed;

import android.graphics.Rect;

public final class FlaggedRect {
    public final byte mode;
    public final Rect bounds;

    public FlaggedRect(final Rect bounds, byte mode) {
        this.mode = mode;
        this.bounds = bounds;
    }

    public static final int parseHexDigit(char c) {
        // The ':', 'g' and 'G' bounds are the characters just past '9', 'f' and 'F', so each range
        // is inclusive; for example 'c' gives 10 + 2 = 12, and any other character throws.
        if ('0' <= c && c < ':')
            return c - '0';
        if ('a' <= c && c < 'g') {
            return 10 + (c - 'a');
        }
        if ('A' <= c && c < 'G') {
            return 10 + (c - 'A');
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
