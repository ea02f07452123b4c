// Stand-in for the Firestore connectivity monitor's default-network callback: a network that comes up reports the monitor reachable, a lost one unreachable.
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final TaskHolder monitor;
    public final byte kind;

    public NetworkCallbackImpl(TaskHolder monitor, byte kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        monitor.notifyNetworkState(true);
    }

    @Override
    public void onLost(Network network) {
        monitor.notifyNetworkState(false);
    }
}
