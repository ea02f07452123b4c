// Stand-in for the dual surface processor's result callback of a provided input surface: the processor, and the
// texture and surface to release once the camera is done with it.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class CameraSurfaceCallback {
    public final CameraSurface processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public CameraSurfaceCallback(CameraSurface processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }
}
