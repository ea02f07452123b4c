// Stand-in for the media player's "audio becoming noisy" receiver (kind 0 of StateHolder3): the manager that owns
// it, the handler its events go to and the listener it serves. Registered and unregistered by its manager.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ChangeReceiver extends BroadcastReceiver {
    public final StateHolder3 manager;
    public final HandlerWrapper eventHandler;
    public final ChangeListener listener;

    public ChangeReceiver(StateHolder3 manager, HandlerWrapper eventHandler, ChangeListener listener) {
        this.manager = manager;
        this.eventHandler = eventHandler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
