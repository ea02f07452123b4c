// Stand-in for the support library's tint helpers (AppCompat DrawableUtils/ResourceManagerInternal) under its shrunk
// name: the default tint mode and the color filter for a color and mode.
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintUtils {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    public static PorterDuffColorFilter createFilter(int color, PorterDuff.Mode mode) {
        return DrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
