// Stand-in for CameraX's surface request as TaskRunnable4 and TutorialHelper.e read it.
package unnamed;

import android.util.Size;

import java.util.concurrent.Executor;

public class t77 {
    public void c() {
    }

    public Object i;

    public Size b;

    // The camera that asked for the surface.
    public CameraLink d;
    public v61 onUnused;

    // The callback runs on the executor when the surface is no longer used.
    public void b(Executor executor, v61 onUnused) {
        this.onUnused = onUnused;
    }
}
