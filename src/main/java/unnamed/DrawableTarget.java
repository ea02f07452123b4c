/*
 * Base callback for image loads: subclasses must handle a loaded drawable, and the prepared hook
 * defaults to doing nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {
    public ImageRequest request;

    public abstract void onDrawableLoaded(Drawable drawable);

    public void onDrawablePrepared(Drawable drawable) {
    }
}
