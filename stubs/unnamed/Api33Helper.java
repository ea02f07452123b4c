// Stand-in for the activity library's API 33 helper (renamed): makes the platform back callback and registers it.
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class Api33Helper {
    public static final Api33Helper INSTANCE = new Api33Helper();

    public OnBackInvokedCallback createCallback(Function0 onBackInvoked) {
        return () -> onBackInvoked.invoke();
    }

    public void registerCallback(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregisterCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
