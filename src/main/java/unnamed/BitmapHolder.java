package unnamed;

import android.graphics.Bitmap;

/**
 * Immutable pair of a bitmap and the integer index it was stored with.
 */
public final class BitmapHolder {
    public final Bitmap bitmap;
    public final int index;

    public BitmapHolder(Bitmap bitmap, int index) {
        this.bitmap = bitmap;
        this.index = index;
    }
}
