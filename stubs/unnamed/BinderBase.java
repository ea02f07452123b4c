// Stand-in for the base binder proxy of Play services: writes the interface token and makes calls
// on the remote binder, rethrowing the remote side's exception.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderBase implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public BinderBase(IBinder remote, String descriptor, byte kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel obtainData() {
        return obtainParcel();
    }

    public Parcel obtainRequest() {
        return obtainParcel();
    }

    // Sends the call and returns the reply; the data parcel is recycled.
    public Parcel transactParcel(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel transact(Parcel data, int code) throws RemoteException {
        return transactParcel(data, code);
    }

    public Parcel transactAndReply(Parcel data, int code) throws RemoteException {
        return transactParcel(data, code);
    }

    // These two forms pass a RemoteException on unchecked, as their callers declare none.
    public Parcel transactWithReply(Parcel data, int code) {
        try {
            return transactParcel(data, code);
        } catch (RemoteException e) {
            throw BinderBase.<RuntimeException>sneakyThrow(e);
        }
    }

    public void transactNoResult(Parcel data, int code) {
        transactWithReply(data, code).recycle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
