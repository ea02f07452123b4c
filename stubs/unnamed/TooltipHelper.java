// Stand-in for material's icon helper that sets a view's tooltip to its description (through the compat tooltip).
package unnamed;

import android.view.View;
import androidx.appcompat.widget.TooltipCompat;

public final class TooltipHelper {
    public static void applyTooltip(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }
}
