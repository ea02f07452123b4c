// Stand-in for the Facebook SDK's CallbackManagerImpl (renamed): activity results routed to callbacks by request code.
package unnamed;

import android.content.Intent;

import java.util.HashMap;

public class CallbackRegistry {
    /** A callback of one request code. */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public static final LockObject staticCallbacksLock = new LockObject();
    public static final HashMap staticCallbacks = new HashMap();
    public final HashMap callbacks = new HashMap();

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = (Callback) callbacks.get(requestCode);
        if (callback != null) {
            return callback.onActivityResult(resultCode, data);
        }
        synchronized (staticCallbacksLock) {
            callback = (Callback) staticCallbacks.get(requestCode);
        }
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
