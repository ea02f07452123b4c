// Stand-in for the camera library's surface request future (ListenableFuture of a SurfaceRequest) under its shrunk
// name; its result is handed on to a completer.
package unnamed;

public class SurfaceRequestRef {
    public Object result;
}
