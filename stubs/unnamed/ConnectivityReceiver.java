// Stand-in for the gRPC Android channel's connectivity broadcast receiver (NetworkAwareProvider's watcher where no
// ConnectivityManager is at hand): a network that comes back lets the owner's session start over at once.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final NetworkAwareProvider owner;
    public final byte kind;
    public boolean connected;

    public ConnectivityReceiver(NetworkAwareProvider owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean wasConnected = connected;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        connected = info != null && info.isConnected();
        if (connected && !wasConnected) {
            owner.delegate.clear();
        }
    }
}
