// Stand-in for CameraX's SurfaceView preview implementation.
package unnamed;

public class x77 extends PreviewImplementation {
    public x77(PreviewView parent, PreviewConfig settings) {
        super(parent, settings);
    }
}
