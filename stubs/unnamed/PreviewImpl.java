// Stand-in for CameraX's PreviewView implementation base: the container the preview view goes in, the resolution
// of the current surface request, and whether a surface is ready to show frames. Subclasses make the view.
package unnamed;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PreviewImpl {
    public final FrameLayout container;
    public final PreviewConfig config;
    public Size resolution;
    public boolean isReady;
    // Told once a surface is ready (the preview view starts showing frames).
    public Runnable readyListener;

    public PreviewImpl(FrameLayout container, PreviewConfig config) {
        this.container = container;
        this.config = config;
    }

    public abstract View getView();

    public abstract Bitmap getPreviewBitmap();

    // The view was attached again: a surface kept while detached goes back to it.
    public abstract void reattachSurface();

    // The view was detached: its surface may be reattached later.
    public abstract void markReady();

    public abstract void onSurfaceRequested(SourceProvider2 request, ChangeCallback callback);

    public abstract FutureResult waitForNextFrame();

    public void notifyReady() {
        Runnable listener = readyListener;
        if (listener != null) {
            listener.run();
        }
    }
}
