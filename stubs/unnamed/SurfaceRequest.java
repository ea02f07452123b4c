// Stand-in for CameraX's surface request as TaskRunnable4 and TutorialHelper.e read it.
package unnamed;

import android.util.Size;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    public void c() {
    }

    public Object i;

    public Size b;

    // The camera that asked for the surface.
    public CameraLink d;
    public PreviewSurfaceCallback onUnused;

    // The callback runs on the executor when the surface is no longer used.
    public void b(Executor executor, PreviewSurfaceCallback onUnused) {
        this.onUnused = onUnused;
    }
}
