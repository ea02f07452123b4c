// Stand-in for the proxy of the browser's custom tabs service (renamed): calls the bound service through its binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ICustomTabsServiceProxy implements ICustomTabsService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // Warms the browser up (warmup(0)); true when the service did.
    public boolean c() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            data.writeLong(0L);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
