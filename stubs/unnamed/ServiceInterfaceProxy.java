// Stand-in for Play services' base binder proxy (a remote service interface): the remote binder and its
// interface descriptor.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceInterfaceProxy implements IInterface {
    public IBinder binder;
    public String arg1;
    public byte kind;

    public ServiceInterfaceProxy(IBinder binder, String arg1, byte kind) {
        this.binder = binder;
        this.arg1 = arg1;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    // A call's data parcel, opened with this interface's descriptor.
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(arg1);
        return data;
    }

    // Sends the call and reads the remote side's exception, if any; both parcels are released.
    public void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
