// Stand-in for CameraX's DeferrableSurface (another name of DeferrableSurface with nothing of its own).
package unnamed;

import android.util.Size;

public abstract class SurfaceProviderBase extends DeferrableSurface {
    public SurfaceProviderBase(int format, Size size) {
        super(format, size);
    }
}
