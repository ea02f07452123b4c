// Stand-in for CameraX's ForwardingImageProxy.OnImageCloseListener (renamed): told when an image is closed.
package unnamed;

public interface CloseEventListener {
    void onEvent(CloseEvent event);
}
