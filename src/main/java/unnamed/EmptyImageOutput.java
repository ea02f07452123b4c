/*
 * An image output that discards every bitmap it receives and does nothing when it is disabled.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class EmptyImageOutput implements ImageOutput {
    @Override
    public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {
    }

    @Override
    public final void onDisabled() {
    }
}
