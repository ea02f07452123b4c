// Stand-in for androidx's asynchronous layout inflater (AsyncLayoutInflater) under its shrunk name: inflates a layout
// without a parent and hands the view to the callback in a later main-thread message, so the caller's frame ends first.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

public class AsyncInflater {
    public interface Callback {
        void onInflateFinished(View view, int resid);
    }

    public final LayoutInflater inflater;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final byte kind;

    public AsyncInflater(Context context, byte kind) {
        this.inflater = LayoutInflater.from(context);
        this.kind = kind;
    }

    public void inflate(final int resid, final Callback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                View view = inflater.inflate(resid, null, false);
                callback.onInflateFinished(view, resid);
            }
        });
    }

    // A shared value that the image decoders read before a descriptor decode; nothing here sets it.
    public static Object sharedState;
}
