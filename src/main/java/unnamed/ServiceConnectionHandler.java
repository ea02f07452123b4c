/*
 * Handles the outcome of a service binding for a GmsClientBase. validateConnection first checks
 * that the binder's interface descriptor matches the client's expected descriptor. It then builds
 * the service interface and moves the client to state 4 from state 2 or 3. Only after that does it
 * clear the last connection result and notify the connected callback. notifyResult forwards a
 * ConnectionResult to the client's failure listener when one is set.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class ServiceConnectionHandler extends GmsCallbackHandler {
    public final GmsClientBase client;
    public final IBinder binder;

    public ServiceConnectionHandler(GmsClientBase client, int statusCode, IBinder binder, Bundle bundle) {
        super(client, statusCode, bundle);
        this.client = client;
        this.binder = binder;
    }

    @Override
    public final boolean validateConnection() {
        try {
            Preconditions3.checkNotNull(binder);
            String interfaceDescriptor = binder.getInterfaceDescriptor();

            GmsClientBase client = this.client;
            // A mismatched descriptor refuses the connection before any interface is created or
            // state changed.
            if (!client.getServiceDescriptor().equals(interfaceDescriptor)) {
                String interfaceMethodName = client.getServiceDescriptor();
                int interfaceMethodNameLength = interfaceMethodName.length();
                int interfaceDescriptorLength = String.valueOf(interfaceDescriptor).length();
                new StringBuilder(interfaceMethodNameLength + 34 + interfaceDescriptorLength);
                return false;
            }
            IInterface iface = client.createServiceInterface(binder);
            // The client must move to state 4 from state 2, or failing that from state 3; if
            // neither call succeeds, or no interface was built, the connection is refused.
            if (iface == null || (!client.replaceState(2, 4, iface) && !client.replaceState(3, 4, iface))) {
                return false;
            }
            // Cleared only after the state change, so a refused connection keeps the previous
            // result.
            client.lastConnectionResult = null;
            ConnectedCallback connectionProvider = client.connectionCallbacks;
            if (connectionProvider != null) {
                connectionProvider.onConnected();
            }
        } catch (RemoteException e) {
            return false;
        }
        return true;
    }

    @Override
    public final void notifyResult(ConnectionResult result) {
        ConnectionFailedCallback connectionFailedCallback = client.connectionFailedListener;
        if (connectionFailedCallback != null) {
            connectionFailedCallback.onResult(result);
        }
        System.currentTimeMillis();
    }
}
