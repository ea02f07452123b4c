// Stand-in for the custom target of the image loading library: receives the loaded resource, a
// failure, or the clearing of a load. Each hook does nothing unless a subclass overrides it.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ResourceTarget {

    /** A finished load; handed on to onBitmapLoaded unless overridden. */
    public void onResourceReady(Object resource) {
        onBitmapLoaded(resource);
    }

    public void onBitmapLoaded(Object resource) {
    }

    /** A drawable shown for the load, such as the loaded image or a placeholder. */
    public void onLoaded(Drawable drawable) {
    }

    public void onError(Drawable errorDrawable) {
    }

    /** The load was cleared; the resource must no longer be used. */
    public void onLoadCleared(Drawable placeholder) {
    }
}
