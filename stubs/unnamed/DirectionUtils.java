// Stand-in for the layout direction helper of the old widgets: true when the default locale is
// written right to left, so drawings mirror their sweep.
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class DirectionUtils {
    public static boolean isReversed() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
