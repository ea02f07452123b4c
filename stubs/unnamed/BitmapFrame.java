// Stand-in for an animated image's frame as a bitmap decoder gets it: the frame's bitmap, null until it is decoded.
package unnamed;

import android.graphics.Bitmap;

public class BitmapFrame {
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }
}
