// Stand-in for the binder proxy of the Play services restore credential service: requests go one
// way over the bound binder (no such service runs here, so none is bound).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RestoreCredentialServiceProxy {
    public final IBinder remote;

    public RestoreCredentialServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public final void transact(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The service died; the callback never hears back.
        } finally {
            data.recycle();
        }
    }
}
