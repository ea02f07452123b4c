/*
 * Sets a TextView's line spacing so that consecutive baselines sit the requested number of pixels
 * apart. The class also holds a shared lock and two volatile error slots.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextLineSpacing {
    public static final Object lock = new Object();
    public static volatile AuthError primaryError = null;
    public static volatile AuthError secondaryError = null;

    public static void applyLineSpacing(TextView textView, int lineSpacingPx) {
        // Negative spacing is reported through ArgumentChecks and the view is not changed.
        if (lineSpacingPx < 0) {
            ArgumentChecks.failNegative();
            return;
        }
        int fontSpacing = textView.getPaint().getFontMetricsInt(null);
        if (lineSpacingPx != fontSpacing) {
            // Adds the difference from the font's own line spacing; for example, a request of 24
            // with font spacing 20 adds 4, and a request of 16 adds -4.
            textView.setLineSpacing((float) (lineSpacingPx - fontSpacing), 1.0f);
        }
    }
}
