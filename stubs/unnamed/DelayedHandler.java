// Another name of the looper-bound handler (BitmapResultHandler), with nothing of its own.
package unnamed;

import android.os.Looper;

public class DelayedHandler extends BitmapResultHandler {
    public DelayedHandler(Looper looper, Callback callback, byte kind) {
        super(looper, callback, kind);
    }

    public DelayedHandler(Looper looper, byte kind, boolean overload) {
        super(looper, kind, overload);
    }
}
