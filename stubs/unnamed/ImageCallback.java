// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener: told that a reader holds a new image.
package unnamed;

public interface ImageCallback {
    void onImage(ImageSource source);
}
