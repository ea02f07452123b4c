// Stand-in for the identity credentials service's binder proxy: sends a call to the remote service one-way.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IdentityCredentialServiceProxy implements IdentityCredentialService {
    public final IBinder remote;

    public IdentityCredentialServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // The reply comes through the callback binder written into data, so nothing is awaited here. A dead service
    // fails the call.
    public void transact(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException("The identity credentials service is gone", e);
        } finally {
            data.recycle();
        }
    }
}
