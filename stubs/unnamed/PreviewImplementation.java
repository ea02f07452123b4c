// Stand-in for CameraX's preview implementation base (the SurfaceView and TextureView ones extend it): e takes a
// surface request and the callback to tell when the surface is no longer used.
package unnamed;

public abstract class PreviewImplementation {
    public final PreviewView parent;
    public final PreviewConfig settings;
    public SurfaceRequest request;
    public PreviewSurfaceCallback onUnused;

    public PreviewImplementation(PreviewView parent, PreviewConfig settings) {
        this.parent = parent;
        this.settings = settings;
    }

    public void e(SurfaceRequest request, PreviewSurfaceCallback onUnused) {
        this.request = request;
        this.onUnused = onUnused;
    }
}
