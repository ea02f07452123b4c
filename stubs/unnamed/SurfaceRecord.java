// Stand-in for the player's spherical surface view state: the texture and surface handed to the
// players listening on it, and the frame and motion listeners the video renderer forwards to.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceRecord {
    /** The projection mode a view starts in (mono). */
    public static final int DEFAULT_MODE = 0;

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public FrameMetadataListener frameMetadataListener;
    public MotionListener motionListener;

    public FrameMetadataListener getVideoFrameMetadataListener() {
        return frameMetadataListener;
    }

    public MotionListener getCameraMotionListener() {
        return motionListener;
    }
}
