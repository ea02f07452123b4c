// Stand-in for Glide's bitmap write callback.
package unnamed;

import android.graphics.Bitmap;

public interface DecodeListener {
    void writeBitmap(BitmapPool pool, Bitmap bitmap);
}
