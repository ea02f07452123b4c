// Stand-in for CameraX's SurfaceViewImplementation: a preview drawn into a SurfaceView, whose
// listeners hear when its surface is ready.
package unnamed;

import android.view.SurfaceView;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceViewImpl {
    public final SurfaceView surfaceView;
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
    public boolean surfaceReady;

    public SurfaceViewImpl(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
