/*
 * Builds platform back-invocation callbacks by wrapping a BackEventHandler in a
 * BackCallbackAdapter that also holds this factory.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BaseBackCallbackFactory {
    @Override
    public final OnBackInvokedCallback createCallback(BackEventHandler callback) {
        return new BackCallbackAdapter(this, callback);
    }
}
