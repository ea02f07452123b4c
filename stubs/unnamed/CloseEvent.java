// Stand-in for the image that CameraX's image close listener is told of (ImageProxy, renamed).
package unnamed;

public interface CloseEvent extends androidx.camera.core.ImageProxy {
}
