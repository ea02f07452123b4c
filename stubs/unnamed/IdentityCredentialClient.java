// Stand-in for the Play services identity credential client: binds to the identity credential
// service (none runs on this machine, so it never connects and requests get no reply).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class IdentityCredentialClient extends GmsServiceClient {
    public IdentityCredentialClient(Context context, Looper looper, int serviceId, Object settings, Object connectionCallbacks, Object failedListener) {
        super(context, looper, serviceId, settings, connectionCallbacks, failedListener);
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.identitycredentials.service.START";
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(getServiceDescriptor());
        return local instanceof CredentialServiceProxy ? local : new CredentialServiceProxy(binder);
    }
}
