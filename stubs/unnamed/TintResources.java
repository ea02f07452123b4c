// Stand-in for AppCompat's VectorEnabledTintResources (renamed): resources that tint vector drawables as they load.
// The app here installs none, so a context's resources are never of this kind.
package unnamed;

import android.content.res.Resources;

public class TintResources extends Resources {
    public TintResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
