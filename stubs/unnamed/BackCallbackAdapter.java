// Stand-in for the activity library's system back callback: a back gesture runs the handler it was made with.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BaseBackCallbackFactory factory;
    public final BackEventHandler handler;

    public BackCallbackAdapter(BaseBackCallbackFactory factory, BackEventHandler handler) {
        this.factory = factory;
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        handler.onBack();
    }
}
