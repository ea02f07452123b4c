// Stand-in for the holder of a use case's state (CameraX's SurfaceEdge consumer side, renamed): the surface attached
// to it and what runs when that surface is released.
package unnamed;

public class UseCaseStateHolder {
    public DeferrableSurface surface;
    public Runnable onRelease;

    public void attachSurface(DeferrableSurface surface, Runnable onRelease) throws SurfaceUnavailableException {
        if (surface == null) {
            throw new SurfaceUnavailableException("No surface to attach");
        }
        this.surface = surface;
        this.onRelease = onRelease;
    }

    public void detachSurface() {
        surface = null;
        onRelease = null;
    }
}
