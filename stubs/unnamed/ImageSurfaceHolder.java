// Stand-in for CameraX's ImmediateSurface: a deferrable surface whose Surface is known at once.
package unnamed;

import android.view.Surface;

public final class ImageSurfaceHolder {
    public final Surface surface;

    public ImageSurfaceHolder(Surface surface) {
        this.surface = surface;
    }
}
