/*
 * Reports whether the device has a connected active network, using the ConnectivityManager from
 * the session's context. initializeInternal returns false, and isNetworkConnected still calls
 * checkInitialized before querying.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkConnectivityChecker extends ServiceComponent {
    public static final byte[] EMPTY_BYTES = new byte[0];

    @Override // unnamed.ServiceComponent
    public final boolean initializeInternal() {
        return false;
    }

    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((UserSession) this.session).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
                return false;
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    public NetworkConnectivityChecker(UserSession session) {
        super(session, 0);
    }
}
