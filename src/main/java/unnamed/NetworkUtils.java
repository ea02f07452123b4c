/*
 * Returns a ConnectivityManager's active network, throwing NullPointerException right away when
 * the manager passed in is null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Objects;

public abstract class NetworkUtils {

    public static final Network getActiveNetwork(ConnectivityManager connectivityManager){
        Objects.requireNonNull(connectivityManager);
        return connectivityManager.getActiveNetwork();
    }
}
