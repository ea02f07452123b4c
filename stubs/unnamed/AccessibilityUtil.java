// Stand-in for the material library's tooltip helper: the view's tooltip is the given text.
package unnamed;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

public final class AccessibilityUtil {
    public static void setTooltipText(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
