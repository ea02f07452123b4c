/*
 * Serializable record of one shared image card, holding indexes, a status, a title and a pair id.
 * It also has a method that renders the target image over a solid background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.norvotix.languages.R;

import java.io.Serializable;

public final class ShareImageData implements Serializable {

    public int imageId;
    public int sourceIndex;
    public int targetIndex;
    public byte status;
    public String title;
    // The id the two cards of one pair share.
    public int pairId;

    public Bitmap renderImage(Context context) {
            try {
                int backgroundColor = context.getColor(R.color.image_viewer_background);

                // Only targetIndex is used to load the image. If no bitmap comes back, or loading
                // or drawing throws, renderImage returns null.
                Bitmap overlay = BitmapLoader.loadBitmap(context, 2, targetIndex);

                if (overlay != null) {
                    // Create Bitmap with specific background color
                    Bitmap firstImage = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
                    firstImage.eraseColor(backgroundColor);

                    // Mutable copies to be able to use Canvas drawing
                    Bitmap config = firstImage.copy(Bitmap.Config.ARGB_8888, true);
                    Bitmap config1 = Bitmap.createScaledBitmap(overlay, overlay.getWidth(), overlay.getHeight(), false).copy(Bitmap.Config.ARGB_8888, true);

                    //Draw the image on top of the background
                    Bitmap finalPicture = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), config1.getConfig());
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    Canvas toDrawOn = new Canvas(finalPicture);
                    toDrawOn.drawBitmap(config, new Matrix(), paint);
                    toDrawOn.drawBitmap(config1, 0, 0, paint);

                    return finalPicture;
                }
            } catch (OutOfMemoryError | Exception error) {

            }

        return null;
    }

    public ShareImageData() {
        // The no-argument constructor marks the indexes and the image id as unset with -1.
        sourceIndex = -1;
        targetIndex = -1;
        imageId = -1;
        status = 0;
    }

    public ShareImageData(int i) {
        // This constructor sets only pairId, so the indexes and image id stay 0 rather than -1.
        this.pairId = i;
    }
}
