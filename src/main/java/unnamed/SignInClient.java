/*
 * RemoteServiceClient bound to the Google identity sign-in service. It names the service
 * descriptor and start action and turns the returned binder into a ServiceInterfaceProxy. It also
 * declares that an account is required and that offline use is supported.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient extends RemoteServiceClient {
    /**
     * One Bundle per client; getExtras returns this same object, so changes callers make to it
     * persist.
     */
    public final Bundle extras = new Bundle();

    public SignInClient(Context c, Looper l, ClientConfig ch, ConnectionListener coh, ConnectionListener clh) {
        super(c, l, 212, ch, coh, clh);
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null; a proxy already registered locally under the descriptor is
        // reused, and otherwise the binder is wrapped in a new proxy.
        if (binder == null) return null;
        IInterface iface = binder.queryLocalInterface(getServiceDescriptor());
        return (iface instanceof ServiceInterfaceProxy)
                ? (ServiceInterfaceProxy) iface
                : new ServiceInterfaceProxy(binder, getServiceDescriptor(), (byte) 2);
    }

    @Override
    public ApiFeature[] getApiFeatures() {
        return IdentityFeatures.ALL;
    }

    @Override
    public boolean requiresAccount() {
        return true;
    }

    @Override
    public boolean supportsOfflineUse() {
        return true;
    }

    @Override
    public int getMinApkVersion() {
        return 17895000;
    }
}
