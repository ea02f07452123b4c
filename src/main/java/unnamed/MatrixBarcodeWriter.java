/*
 * Renders a boolean module pattern into a BitMatrix that is 200 high. Subclasses supply the
 * pattern through encodeContent, and fillRuns helps them build it from run widths. encode sizes
 * and centres the pattern, using a margin option.
 */
package unnamed;

import android.os.Handler;

import java.util.EnumMap;

public abstract class MatrixBarcodeWriter implements EncoderSource {
    public static final EmptyMarker REMOVED_TASK_MARKER = new EmptyMarker("REMOVED_TASK", (byte) 3);
    public static final EmptyMarker CLOSED_EMPTY_MARKER = new EmptyMarker("CLOSED_EMPTY", (byte) 3);
    public static volatile Handler sHandler;

    /**
     * Writes the widths as alternating runs, the first run taking the colour dark, and returns the
     * summed width. For example, {2, 1} with dark=true writes true, true, false and returns 3.
     * runArray must have room from position onward.
     */
    public static int fillRuns(boolean[] runArray, int position, int[] encodedWidths, boolean dark) {
        int width = 0;
        for (int runWidth : encodedWidths) {
            for (int n = 0; n < runWidth; n++) {
                runArray[position++] = dark;
            }
            width += runWidth;
            dark = !dark;
        }
        return width;
    }

    public int getDefaultMargin() {
        return 10;
    }

    public abstract boolean[] encodeContent(String contents);

    @Override // unnamed.EncoderSource
    public BitMatrix encode(String str, int i, EnumMap enumMap) {
        if (!str.isEmpty()) {
            int defaultMargin = getDefaultMargin();
            EncodeOption option = EncodeOption.MARGIN;
            if (enumMap.containsKey(option)) {
                // The option value is parsed from its toString, so a non-numeric margin throws
                // NumberFormatException.
                defaultMargin = Integer.parseInt(enumMap.get(option).toString());
            }
            boolean[] encodeContent = encodeContent(str);
            int length = encodeContent.length;
            int i2 = defaultMargin + length;
            // The width is at least 200, each module gets max / (margin + length) columns, and
            // half of the leftover space goes on the left. Example: 95 modules with margin 10 give
            // a total of 105, a width of 200, one column each, and a start at (200 - 95) / 2 = 52.
            int max = Math.max(200, i2);
            int i3 = max / i2;
            int i4 = (max - (length * i3)) / 2;
            BitMatrix grid = new BitMatrix(max, 200);
            int i5 = 0;
            while (i5 < length) {
                if (encodeContent[i5]) {
                    // Each true module calls grid.c with arguments i4, 0, i3 and 200, and then i4
                    // advances by i3.
                    grid.c(i4, 0, i3, 200);
                }
                i5++;
                i4 += i3;
            }
            return grid;
        }
        Preconditions.fail("Found empty contents");
        return null;
    }
}
