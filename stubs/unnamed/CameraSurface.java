// Stand-in for the camera library's dual surface processor (DualSurfaceProcessor): it turns the primary and secondary
// camera streams into textures of its renderer and draws them into its outputs when a secondary frame arrives.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CameraSurface implements SurfaceTexture.OnFrameAvailableListener {
    // The surfaces made on the GL thread for each texture, so they can be released with it.
    public static final ThreadLocal<Map<SurfaceTexture, Surface>> surfaceMap = ThreadLocal.withInitial(HashMap::new);
    public final DualRenderer renderer = new DualRenderer();
    public final Handler handler;
    public Object outputConfig;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public final LinkedHashMap<Object, Surface> surfaces = new LinkedHashMap<>();
    public boolean dirty;

    public CameraSurface(Looper glLooper) {
        this.handler = new Handler(glLooper);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        dirty = true;
        refresh();
    }

    // A new frame is taken from both textures for the renderer's outputs.
    public void refresh() {
        if (!dirty || primaryTexture == null || secondaryTexture == null) {
            return;
        }
        dirty = false;
        primaryTexture.updateTexImage();
        secondaryTexture.updateTexImage();
    }
}
