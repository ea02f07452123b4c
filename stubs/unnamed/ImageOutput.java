// Stand-in for the media library's image output: receives each decoded frame with its presentation
// time, and is told when output is disabled.
package unnamed;

import android.graphics.Bitmap;

public interface ImageOutput {
    void onImageAvailable(long presentationTimeUs, Bitmap bitmap);

    void onDisabled();
}
