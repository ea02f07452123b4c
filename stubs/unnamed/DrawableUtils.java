// Stand-in for the support library's drawable helper (AppCompat DrawableUtils) under its shrunk name. The platform
// bugs that fixDrawable works around are older than this app's lowest API level, so there is nothing to fix.
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    public static void fixDrawable(Drawable drawable) {
    }
}
