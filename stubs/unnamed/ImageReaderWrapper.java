// Stand-in for CameraX's AndroidImageReaderProxy: a platform ImageReader and the surface it fills.
package unnamed;

import android.media.ImageReader;
import java.util.concurrent.Executor;

public final class ImageReaderWrapper {
    public final ImageReader reader;
    public final ImageSurfaceHolder surfaceHolder;

    public ImageReaderWrapper(int width, int height, int format, int maxImages) {
        this.reader = ImageReader.newInstance(width, height, format, maxImages);
        this.surfaceHolder = new ImageSurfaceHolder(reader.getSurface());
    }

    public ImageCallback listener;
    public Executor listenerExecutor;

    // The listener is told, on the executor, when the reader holds a new image.
    public void setOnImageAvailableListener(ImageCallback listener, Executor executor) {
        this.listener = listener;
        this.listenerExecutor = executor;
    }

    public void close() {
        reader.close();
    }
}
