// Stand-in for androidx core's font request callback runnables (CallbackWithHandler): kind 12 hands the callback
// the loaded typeface, kind 0 the failure reason.
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackTask implements Runnable {
    public final TextCallbackHolder callback;
    public final Typeface typeface;
    public final int reason;
    public final byte kind;

    public TypefaceCallbackTask(TextCallbackHolder callback, Typeface typeface, byte kind) {
        this.callback = callback;
        this.typeface = typeface;
        this.reason = 0;
        this.kind = kind;
    }

    public TypefaceCallbackTask(TextCallbackHolder callback, int reason, byte kind) {
        this.callback = callback;
        this.typeface = null;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            callback.onTypefaceRetrieved(typeface);
        } else {
            callback.onTypefaceRequestFailed(reason);
        }
    }
}
