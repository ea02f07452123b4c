/*
 * Base for a bitmap load request that delivers its result to a target held through a Reference.
 * complete hands a non-null bitmap to the target if the target is still reachable, and fail
 * forwards the exception to it. Both do nothing once the reference has been cleared.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;

public abstract class BitmapAction {
    public final QueueItem targetRef;
    public final RequestListener request;
    public final PicassoImageLoader picasso;
    public final String key;
    public final boolean noFade;
    public boolean cancelled;
    public boolean completed;
    public final BitmapAction self = this;

    public BitmapAction(PicassoImageLoader picasso, Object target, RequestListener request, String key, boolean noFade) {
        this.picasso = picasso;
        this.request = request;
        // Wraps the target together with this action and the loader's referenceQueue. getTarget
        // reads through this reference, so the target can come back null.
        this.targetRef = new QueueItem(this, target, picasso.referenceQueue);
        this.noFade = noFade;
        this.key = key;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public final Object getTarget() {
        Reference reference = this.targetRef;
        return reference == null ? null : reference.get();
    }

    public void complete(Bitmap bitmap, CacheTier loadedFrom2) {
        if (bitmap == null) {
            throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", new Object[]{this}));
        }
        BitmapTarget target = (BitmapTarget) getTarget();
        if (target != null) {
            target.onBitmapLoaded(bitmap, loadedFrom2);
            // Checked after the callback: a target that recycles the bitmap it was handed triggers
            // Logger2.fail.
            if (bitmap.isRecycled()) {
                Logger2.fail("Target callback must not recycle bitmap!");
            }
        }
    }

    public void fail(Exception exception) {
        BitmapTarget target = (BitmapTarget) getTarget();
        if (target != null) {
            target.onBitmapFailed(exception, null);
        }
    }
}
