// Stand-in for the back-invoked callback that runs a Runnable (the support library's wrapper over the
// platform OnBackInvokedCallback, API 33+).
package unnamed;

import android.window.OnBackInvokedCallback;

public final class RunnableBackCallback implements OnBackInvokedCallback {
    public final Runnable runnable;
    public final byte kind;

    public RunnableBackCallback(Runnable runnable, byte kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        runnable.run();
    }
}
