// Stand-in for the camera library's surface request result: what became of the surface that was
// provided (0 used, 1 request cancelled, 2 invalid surface, 3 surface already provided, 4 not provided).
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
