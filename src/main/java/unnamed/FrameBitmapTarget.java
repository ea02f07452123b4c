/*
 * Keeps the most recently loaded bitmap and, once it arrives, posts a message with what 1 and this
 * target as its object to handler; clearing the load drops the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

public final class FrameBitmapTarget extends ResourceTarget {
    public final int index;
    public final Handler handler;
    public final long delay;

    public Bitmap bitmap;

    public FrameBitmapTarget(Handler handler, int index, long delay) {
        this.handler = handler;
        this.index = index;
        this.delay = delay;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        bitmap = null;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        this.bitmap = bitmap;
        Message msg = handler.obtainMessage(1, this);
        // sendMessageAtTime takes an absolute uptime in milliseconds, so delay is a point in time
        // rather than a wait.
        handler.sendMessageAtTime(msg, delay);
    }
}
