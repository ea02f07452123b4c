/*
 * Renders a recorded Picture into a new Bitmap using the platform's Bitmap factory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class BitmapConverter {
   public static Bitmap toBitmap(Picture picture) {
      return Bitmap.createBitmap(picture);
   }
}
