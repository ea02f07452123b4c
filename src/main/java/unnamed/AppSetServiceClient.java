/*
 * Configures a remote service client for the app-set binder service. It supplies the interface
 * descriptor, start action, minimum service APK version and feature list that the
 * RemoteServiceClient base uses to bind, and it wraps the returned binder in a proxy. Client
 * telemetry and dynamic lookup are both switched on.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetServiceClient extends RemoteServiceClient {
    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // When the binder is in the same process and already holds a proxy, that object is reused.
        // Otherwise a new AppSetServiceProxy wraps the remote binder.
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            return (AppSetServiceProxy)queryLocalInterface;
        }
        return new AppSetServiceProxy(binder);
    }

    @Override
    public final Option[] getApiFeatures() {
        return AppSetFeatures.ALL;
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }

    public AppSetServiceClient(final Context context, final Looper looper, final int serviceId, final ClientSettings settings, final ConnectionCallbacks callbacks, final ConnectionFailedListener failedListener) {
        super(context, looper, serviceId, settings, callbacks, failedListener);
    }
}
