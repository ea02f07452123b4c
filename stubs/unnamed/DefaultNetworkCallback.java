// Stand-in for the gRPC Android channel's default-network callback (NetworkAwareProvider's watcher).
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkAwareProvider owner;
    public final byte kind;

    public DefaultNetworkCallback(NetworkAwareProvider owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // A network that comes back lets the owner's session start over at once instead of waiting
    // out its retry delay.
    @Override
    public void onAvailable(Network network) {
        this.owner.delegate.clear();
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        if (!blocked) {
            this.owner.delegate.clear();
        }
    }
}
