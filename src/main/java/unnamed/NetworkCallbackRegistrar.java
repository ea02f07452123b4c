/*
 * Registers a callback with ConnectivityManager to follow the system's default network.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkCallbackRegistrar {

    public static final void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
