// Stand-in for CameraX's SurfaceView preview implementation.
package unnamed;

public class SurfaceViewImplementation extends PreviewImplementation {
    public SurfaceViewImplementation(PreviewView parent, PreviewConfig settings) {
        super(parent, settings);
    }
}
