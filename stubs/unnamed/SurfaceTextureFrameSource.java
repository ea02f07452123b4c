// Stand-in for a camera frame source fed through a SurfaceTexture: whether a new frame has come.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceTextureFrameSource {
    public final AtomicBoolean frameAvailable = new AtomicBoolean(false);
}
