package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap slot that its decoder hands out and takes back for reuse.
 */
public final class PooledBitmap extends PoolItem{
    public Bitmap bitmap;
    public final ThumbnailDecoder pool;

    public PooledBitmap(ThumbnailDecoder pool) {
       super((byte) 1);
       this.pool = pool;
   }

    @Override
    public final void reset() {
        bitmap = null;
        flags = 0;
        timestamp = 0L;
        marked = false;
    }

    @Override
    public final void recycle() {
        // Returns this item to the pool that created it.
        pool.release(this);
    }
}
