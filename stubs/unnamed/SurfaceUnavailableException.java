// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException (renamed): the surface was closed before it was used.
package unnamed;

public class SurfaceUnavailableException extends Exception {
    public SurfaceUnavailableException(String message) {
        super(message);
    }
}
