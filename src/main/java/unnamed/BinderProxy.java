/*
 * Wraps an IBinder so a caller can send a filled request Parcel to a numbered method and get the
 * reply Parcel back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteInterface, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * The request is recycled on every path. On success the caller owns the returned reply. A
     * RuntimeException, including one raised by readException, recycles the reply before it is
     * rethrown.
     */
    public Parcel transactParcel(Parcel request, int method) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(method, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
