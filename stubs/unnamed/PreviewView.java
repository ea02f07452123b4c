// Stand-in for CameraX's PreviewView internals that TutorialHelper.e reads (the shrunk code reads its private
// fields): B the camera info, A the metering point factory, b the implementation, a the implementation mode,
// d the settings, f the stream state, g the stream state observer, c the view the preview shows in.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

public class PreviewView extends FrameLayout {
    public CameraLinkInfo B;
    public MeteringFactory A = new MeteringFactory();
    public PreviewImplementation b;
    public int a;
    public PreviewConfig d = new PreviewConfig();
    public MainThreadLiveData f = new MainThreadLiveData();
    public final AtomicReference<PreviewStreamStateObserver> g = new AtomicReference<>();
    public View c;

    public PreviewView(Context context) {
        super(context);
        c = new FrameLayout(context);
    }

    // Whether a request takes the TextureView implementation: mode 1 is the compatible mode.
    public static boolean b(SurfaceRequest request, int mode) {
        return mode == 1;
    }

    // The metering point factory; b is the sensor rect it maps points into.
    public static class MeteringFactory {
        public android.graphics.Rect b;
    }

    // The display the view is shown on (null while detached), whose changes the display listener follows.
    public android.view.Display getDefaultDisplay() {
        return getDisplay();
    }

    // Redraws the preview after its display changed.
    public void a() {
        if (c != null) {
            c.requestLayout();
            c.invalidate();
        }
    }
}
