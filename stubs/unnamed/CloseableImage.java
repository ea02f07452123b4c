// Stand-in for CameraX's ImageProxy under another shrunk name: an image that is closed when done with.
package unnamed;

public interface CloseableImage extends androidx.camera.core.ImageProxy {
}
