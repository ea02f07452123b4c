// Stand-in for CameraX's settable image proxy: an image passed on with a given size and image info.
package unnamed;

import android.util.Size;

/**
 * Width and height always read size; CameraX instead uses the wrapped image's own when size is
 * null.
 */
public class SettableImageFrame implements ImageFrame {
    public final ImageFrame image;
    public final Size size;
    public final CaptureResultInfo info;

    public SettableImageFrame(ImageFrame image, Size size, CaptureResultInfo info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public CaptureResultInfo getImageInfo() {
        return info;
    }

    @Override
    public CaptureResult getCaptureResult() {
        return image.getCaptureResult();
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
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }
}
