package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A target to which {@link Bitmap}s can be loaded.
 */
public interface BitmapTarget {
    /**
     * Callback when the bitmap load has completed.
     *
     * @param bitmap the bitmap loaded.
     * @param from   the loaded from where.
     */
    void onBitmapLoaded(Bitmap bitmap, CacheTier from);

    /**
     * Callback to indicate the bitmap load has failed.
     *
     * @param e              the exception is thrown.
     * @param errorDrawable  the error drawable.
     */
    void onBitmapFailed(Exception e, Drawable errorDrawable);

    /**
     * Callback called when the bitmap load is being prepared.
     *
     * @param placeHolderDrawable the place holder drawable.
     */
    void onPrepareLoad(Drawable placeHolderDrawable);
}
