// Stand-in for Play services' client base class (GmsClient): binds to a Google Play services service by its start
// action and wraps the binder in the service interface that the subclass creates.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class RemoteServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final Object settings;
    public final Object connectionCallbacks;
    public final Object failedListener;
    public IInterface service;
    public boolean connecting;

    public RemoteServiceClient(Context context, Looper looper, int serviceId, Object settings, Object connectionCallbacks, Object failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    public Bundle getExtras() {
        return new Bundle();
    }

    public Object[] getApiFeatures() {
        return new Object[0];
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean supportsOfflineUse() {
        return false;
    }

    public int getMinApkVersion() {
        return 0;
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    public boolean usesDynamicLookup() {
        return false;
    }

    // Binds to the service in the Play services package; false when the machine has no such service.
    public boolean connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms");
        connecting = context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = createServiceInterface(binder);
                connecting = false;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        }, Context.BIND_AUTO_CREATE);
        return connecting;
    }

    public boolean isConnected() {
        return service != null;
    }

    // The connected service interface; fails when no service is bound.
    @SuppressWarnings("unchecked")
    public <T> T getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return (T) service;
    }
}
