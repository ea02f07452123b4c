/*
 * Broadcast receiver that reports only connectivity transitions. On each broadcast it asks the
 * monitor whether the network is connected and notifies it only when that differs from the last
 * state seen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkReceiver extends BroadcastReceiver {
    public final TaskHolder connectivityMonitor;
    /**
     * Starts false, so the first connected broadcast reports true and a first disconnected one
     * reports nothing.
     */
    public boolean wasConnected;

    public NetworkReceiver(TaskHolder connectivityMonitor) {
        this.connectivityMonitor = connectivityMonitor;
        this.wasConnected = false;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        TaskHolder monitor = this.connectivityMonitor;
        boolean connected = monitor.isNetworkConnected();
        if (connected && !this.wasConnected) {
            monitor.notifyNetworkState(true);
        } else if (!connected && this.wasConnected) {
            monitor.notifyNetworkState(false);
        }
        // Updated on every broadcast, so repeated broadcasts in the same state send no further
        // notifications.
        this.wasConnected = connected;
    }
}
