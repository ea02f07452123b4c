// Stand-in for AppCompat's drawable manager (AppCompatDrawableManager, renamed): one shared instance over the
// resource manager (DrawableManager) that knows AppCompat's tint lists, and the default tint mode.
package unnamed;

import android.graphics.PorterDuff;

public final class TintManager {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    private static TintManager instance;

    public final DrawableManager manager = DrawableManager.getInstance();

    public static synchronized TintManager get() {
        if (instance == null) {
            instance = new TintManager();
        }
        return instance;
    }
}
