// Stand-in for the camera preview's surface view implementation: the view the preview draws on and the listener told
// when that surface is no longer used.
package unnamed;

import android.view.SurfaceView;

public class SurfaceRenderer {
    public SurfaceView surfaceView;
    public DelayedHintRunnable releaseListener;

    public void bindSurface(SurfaceView view, DelayedHintRunnable listener) {
        this.surfaceView = view;
        this.releaseListener = listener;
    }
}
