// Stand-in for the camera library's display size cache: the preview size, the largest display size up to 1080p,
// recomputed on demand.
package unnamed;

import android.util.Size;

public class SizeCache {
    public static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);
    public final Object lock = new Object();
    public Size displaySize;
    public Size cached;

    public Size compute() {
        if (displaySize == null) {
            return MAX_PREVIEW_SIZE;
        }
        long area = (long) displaySize.getWidth() * displaySize.getHeight();
        return area > (long) MAX_PREVIEW_SIZE.getWidth() * MAX_PREVIEW_SIZE.getHeight() ? MAX_PREVIEW_SIZE : displaySize;
    }

    public Size getPreviewSize() {
        synchronized (lock) {
            if (cached == null) {
                cached = compute();
            }
            return cached;
        }
    }
}
