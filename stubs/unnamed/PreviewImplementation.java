// Stand-in for CameraX's preview implementation base (the SurfaceView and TextureView ones extend it): e takes a
// surface request and the callback to tell when the surface is no longer used.
package unnamed;

public abstract class PreviewImplementation {
    public final PreviewView parent;
    public final PreviewConfig settings;
    public t77 request;
    public v61 onUnused;

    public PreviewImplementation(PreviewView parent, PreviewConfig settings) {
        this.parent = parent;
        this.settings = settings;
    }

    public void e(t77 request, v61 onUnused) {
        this.request = request;
        this.onUnused = onUnused;
    }
}
