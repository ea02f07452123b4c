// Stand-in for the activity library's maker of the system's back callbacks (API 33 and up) from a back handler.
package unnamed;

import android.window.OnBackInvokedCallback;

public abstract class BaseBackCallbackFactory {
    public abstract OnBackInvokedCallback createCallback(BackEventHandler callback);
}
