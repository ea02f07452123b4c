// Stand-in for Glide's LazyBitmapDrawableResource: a bitmap resource handed out as a BitmapDrawable made with
// the app's resources when it is asked for; its size and recycling are the bitmap resource's.
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class DrawableResourceWrapper implements Resource {
    public final Resources resources;
    public final Resource bitmapResource;

    public DrawableResourceWrapper(Resources resources, Resource bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
