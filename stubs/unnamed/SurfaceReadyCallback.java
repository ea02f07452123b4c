// Stand-in for the camera surface processor's surface result listener (renamed): it keeps the renderer, the surface
// request, and the input texture and surface that are to be released once the camera stops using them.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceReadyCallback {
    public final FrameRenderer renderer;
    public final SourceProvider2 request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReadyCallback(FrameRenderer renderer, SourceProvider2 request, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }
}
