// Stand-in for InstallReferrerClient of the Play Install Referrer library. It binds to the Play
// Store's referrer service when the machine has one; otherwise setup finishes as not supported.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class ReferrerClient {

    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public final Context context;
    // 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int state;
    public Object service;
    private InstallReferrerConnection connection;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void startConnection(InstallReferrerStateListener listener) {
        if (state == 2) {
            listener.onInstallReferrerSetupFinished(0);
            return;
        }
        // A connecting or closed client binds again here, whereas the library answers
        // DEVELOPER_ERROR in those states.
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        if (context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            state = 0;
            listener.onInstallReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
            return;
        }
        connection = new InstallReferrerConnection(this, listener);
        state = 1;
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            state = 0;
            listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
        }
    }

    public ReferrerDetails getReferrerDetails() throws RemoteException {
        if (state != 2 || service == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        // Once connected this always throws, whereas the library asks the bound service for the
        // referrer and returns its details.
        throw new RemoteException("The referrer service answers nothing in this build");
    }

    public void endConnection() {
        state = 3;
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }
}
