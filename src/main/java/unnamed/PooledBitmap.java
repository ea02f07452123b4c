/*
 * Carries a decoded Bitmap with timing fields; clear resets them for reuse and release returns
 * this item to its decoder's output pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmap extends PoolItem{
    public Bitmap bitmap;
    public final ThumbnailDecoder pool;

    public PooledBitmap(ThumbnailDecoder pool) {
       super((byte) 1);
       this.pool = pool;
   }

    @Override
    public final void clear() {
        bitmap = null;
        flags = 0;
        timeUs = 0L;
        skip = false;
    }

    @Override
    public final void release() {
        pool.releaseOutputBuffer(this);
    }
}
