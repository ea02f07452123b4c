/*
 * Static helpers for the platform back-invoked API: they wrap a Runnable as a back callback, find
 * a view's dispatcher, and register or unregister a callback on it. The register and unregister
 * pair take plain Objects and cast them, so callers must pass the dispatcher first and the
 * callback second.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
    public static OnBackInvokedCallback toBackCallback(Runnable runnable) {
        return new RunnableBackCallback(runnable, (byte) 3);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static void registerCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
