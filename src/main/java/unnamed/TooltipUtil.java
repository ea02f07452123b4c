/*
 * Sets a view's tooltip text through View.setTooltipText.
 */
package unnamed;

import android.view.View;

public abstract class TooltipUtil {
    public static void setTooltip(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
