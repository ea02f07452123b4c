/*
 * Supplies one shared executor that posts work to a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
    public static final HandlerExecutor mainThreadExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
}
