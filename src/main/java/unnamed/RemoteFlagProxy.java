/*
 * Client side of a binder interface that reads one boolean from the remote object through
 * transaction code 7.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteFlagProxy extends BinderBase implements Marker {
    public RemoteFlagProxy(IBinder iBinder, String descriptor, byte flags) {
        super(iBinder, descriptor, flags);
    }

    public final boolean readFlag() throws RemoteException {
        Parcel reply = transact(obtainData(), 7);
        int unused = ParcelHelper.sentinel;
        // Any nonzero int in the reply reads as true, and the reply parcel is recycled before
        // returning.
        boolean b = reply.readInt() != 0;
        reply.recycle();
        return b;
    }
}
