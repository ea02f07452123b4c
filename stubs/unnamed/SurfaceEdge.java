// Stand-in for CameraX's SurfaceEdge (renamed): the link between a stream and its consumer; the consumer's surface
// arrives later through the deferred result.
package unnamed;

public class SurfaceEdge {
    public final ListenableResult deferredSurface = new ListenableResult();

    public ListenableResult getDeferredSurface() {
        return deferredSurface;
    }
}
