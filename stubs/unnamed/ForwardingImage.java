// Stand-in for CameraX's ForwardingImageProxy (renamed): an image that hands every call on to the image it wraps.
package unnamed;

public abstract class ForwardingImage implements CloseableImage, CloseEvent {
    public final androidx.camera.core.ImageProxy image;

    public ForwardingImage(androidx.camera.core.ImageProxy image) {
        this.image = image;
    }

    @Override
    public void close() {
        image.close();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }
}
