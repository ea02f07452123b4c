// Stand-in for CameraX's ImageReaderProxy under its shrunk name: an image reader's images, size, surface and
// image-available listener.
package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

public interface ImageReaderHandle {
    // acquireLatestImage
    ImageFrame snapshot();

    // acquireNextImage
    ImageFrame peek();

    // width, height, maximum images and image format
    int getBufferSize();

    int getCapacity();

    int getCount();

    int getPosition();

    Surface getSurface();

    void addListener(ImageCallback callback, Executor executor);

    // clearOnImageAvailableListener
    void reset();

    void close();

    void release();
}
