/*
 * Holds two property keys and two helpers for text size: one removes size spans from a TextState's
 * text, and one converts a size value by its unit code.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public abstract class SpanUtils
{
    public static final PropertyKey idKey;
    public static final PropertyKey typeKey;

    static {
        idKey = new PropertyKey("id");
        typeKey = new PropertyKey("type");
    }

    public static void clearSizeSpans(final TextState textState) {
        // -3.4028235E38f is the negative of Float.MAX_VALUE and serves as the "no size" marker,
        // which scaleByUnit also checks for.
        textState.maxSize = -3.4028235E38f;
        textState.maxIndex = Integer.MIN_VALUE;
        CharSequence text = textState.text;
        if (text instanceof Spanned) {
            // A Spanned text that cannot be changed is copied into a SpannableString, and the
            // cached layout is cleared because the text object changed.
            if (!(text instanceof Spannable)) {
                textState.text = SpannableString.valueOf(text);
                textState.cachedLayout = null;
            }
            text = textState.text;
            text.getClass();
            final Spannable spannable = (Spannable)text;
            // Both absolute and relative size spans are removed over the full text; any other span
            // stays.
            for (final Object value : spannable.getSpans(0, spannable.length(), (Class)Object.class)) {
                if (value instanceof AbsoluteSizeSpan || value instanceof RelativeSizeSpan) {
                    spannable.removeSpan(value);
                }
            }
        }
    }

    /**
     * Unit 0 scales by unitZeroScale, unit 1 by unitOneScale, and unit 2 returns the value
     * unchanged; for example, value 1.5 with unit 0 and unitZeroScale 2 gives 3.0. The marker
     * input and any other unit code return the marker.
     */
    public static float scaleByUnit(final float value, final int unit, final int unitOneScale, final int unitZeroScale) {
        if (value == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (unit == 0) {
            return unitZeroScale * value;
        }
        if (unit == 1) {
            return unitOneScale * value;
        }
        if (unit != 2) {
            return -3.4028235E38f;
        }
        return value;
    }
}
