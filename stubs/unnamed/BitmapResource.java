// Stand-in for Glide's BitmapResource: a decoded bitmap as a resource, given back to its pool when released.
package unnamed;

import android.graphics.Bitmap;

public class BitmapResource extends ResourceResult implements Resource {
    public final BitmapPool pool;

    public BitmapResource(BitmapPool pool, Bitmap bitmap) {
        super(bitmap);
        this.pool = pool;
    }

    public void recycle() {
        pool.put((Bitmap) resource);
    }

    public Class getResourceClass() {
        return Bitmap.class;
    }

    public int getSize() {
        return ((Bitmap) resource).getAllocationByteCount();
    }
}
