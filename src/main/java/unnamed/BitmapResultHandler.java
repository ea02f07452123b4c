/*
 * Dispatches work on its looper according to a byte kind fixed at construction. Kind 0 handles
 * image-loader messages: code 3 cancels the request for an action's target, code 8 delivers a
 * batch of finished loads to their waiting actions, and code 13 resumes a list of actions, using
 * the memory cache when it can. Kind 1 keeps itself running by posting an empty message one second
 * after each one it receives. Any other kind falls through to Handler's default handling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public class BitmapResultHandler extends Handler {

    public final byte kind;


    public BitmapResultHandler(Looper looper, Callback callback, byte kind) {
        super(looper, callback);
        this.kind = kind;
    }

    public BitmapResultHandler(Looper looper, byte kind, boolean overload) {
        super(looper);
        this.kind = kind;
    }
    public BitmapResultHandler(Looper looper, byte kind) {
        super(looper);
        this.kind = kind;
        Looper.getMainLooper();
    }



    @Override
    public void handleMessage(Message message) {
        byte type = kind;
        if (type != 0) {
            if (type != 1) {
                super.handleMessage(message);
                return;
            } else {
                // Each delivered message schedules a fresh empty one 1000 ms later, so after the
                // first message arrives it keeps repeating about once a second.
                sendMessageDelayed(obtainMessage(), 1000L);
                return;
            }
        }

        switch (message.what) {
            case 3:
                BitmapAction bitmapAction = (BitmapAction) message.obj;
                PicassoImageLoader picassoImageLoader = bitmapAction.picasso;
                // getClass() on the loader throws NullPointerException when the action has no
                // loader, before any cancel is attempted.
                picassoImageLoader.getClass();
                picassoImageLoader.cancelExistingRequest(bitmapAction.getTarget());
                break;
            case 8:
                List<BitmapBatchItem> list = (List) message.obj;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    BitmapBatchItem bitmapBatchItem = list.get(i);
                    PicassoImageLoader picassoImageLoader2 = bitmapBatchItem.picasso;
                    picassoImageLoader2.getClass();
                    BitmapAction bitmapAction2 = bitmapBatchItem.action;
                    List<BitmapAction> actions = bitmapBatchItem.actions;
                    // A null list and an empty list both count as no extra actions; an item with
                    // neither a single action nor extra actions is skipped entirely.
                    boolean hasActions = actions != null && !actions.isEmpty();
                    if (bitmapAction2 != null || hasActions) {
                        Exception exception = bitmapBatchItem.exception;
                        Bitmap result = bitmapBatchItem.result;
                        // The same bitmap, cache tier and exception go to the single action and to
                        // each extra action, so every action waiting on one load sees an identical
                        // outcome.
                        CacheTier cacheTier = bitmapBatchItem.loadedFrom;
                        if (bitmapAction2 != null) {
                            picassoImageLoader2.complete(result, cacheTier, bitmapAction2, exception);
                        }
                        if (hasActions) {
                            int size2 = actions.size();
                            for (int i2 = 0; i2 < size2; i2++) {
                                picassoImageLoader2.complete(result, cacheTier, actions.get(i2), exception);
                            }
                        }
                    }
                }
                break;
            case 13:
                List<BitmapAction> list2 = (List) message.obj;
                int size3 = list2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    BitmapAction bitmapAction3 = list2.get(i3);
                    PicassoImageLoader picassoImageLoader3 = bitmapAction3.picasso;
                    picassoImageLoader3.getClass();
                    // A memory-cache hit completes the action at once with tier MEMORY and no
                    // exception; a miss sends the action back through submit to be loaded again.
                    Bitmap bitmap = picassoImageLoader3.getCachedBitmap(bitmapAction3.key);
                    if (bitmap != null) {
                        picassoImageLoader3.complete(bitmap, CacheTier.MEMORY, bitmapAction3, null);
                    } else {
                        picassoImageLoader3.submit(bitmapAction3);
                    }
                }
                break;
            default:
                // Any message code other than 3, 8 or 13 is treated as a programming error, not
                // ignored.
                throw new AssertionError("Unknown handler message received: " + message.what);
        }
    }

}
