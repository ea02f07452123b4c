// Stand-in for Glide's BitmapPool: bitmaps kept for reuse. This pool keeps none, so a bitmap put
// back is recycled.
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    default void put(Bitmap bitmap) {
        bitmap.recycle();
    }
}
