/*
 * Image-available listener that, for each notification from the reader, schedules an ImageTask2 of
 * kind 9 on the given executor unless the image source is already closed; the reader passed in is
 * not used here.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final ImageSource source;
    public final Executor executor;
    public final ImageCallback callback;

    public ImageAvailableListener(ImageSource imageSource, Executor executor, ImageCallback imageCallback) {
        this.source = imageSource;
        this.executor = executor;
        this.callback = imageCallback;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageSource imageSource = this.source;
        Executor executor = this.executor;
        ImageCallback imageCallback = this.callback;
        // Reading closed and calling execute both happen while the source lock is held, so code
        // that changes closed under the same lock cannot run between the check and the scheduling.
        synchronized (imageSource.lock) {
            if (!imageSource.closed) {
                executor.execute(new ImageTask2(imageSource, imageCallback, (byte) 9));
            }
        }
    }
}
