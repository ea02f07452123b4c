// Stand-in for the binder proxy of the Play services phone sign-in service: calls go one way over
// the bound binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AuthServiceProxy extends BinderBase {
    public AuthServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService", (byte) 0);
    }

    public void sendTransaction(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The service died; the callback never hears back.
        } finally {
            data.recycle();
        }
    }
}
