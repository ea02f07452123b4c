/*
 * Sends a get-service request across the binder passed in at construction. getService packs a
 * callbacks binder and the request into a parcel, makes one synchronous transaction and lets any
 * error reported by the remote side reach the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(ServiceCallbacks iGmsCallbacks, ServiceRequest getServiceRequest) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcelObtain.writeStrongBinder(iGmsCallbacks);
                // The 1 written before the request is the usual AIDL marker that a non-null
                // parcelable follows.
                parcelObtain.writeInt(1);
                ParcelHelper.writeTo(getServiceRequest, parcelObtain, 0);
                this.remote.transact(46, parcelObtain, parcelObtain2, 0);
                // Rethrows an exception reported by the remote side, so a failed call does not
                // return normally.
                parcelObtain2.readException();
            } finally {
                // Both pooled parcels are recycled here even when writing or the transaction
                // throws.
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable th) {
            // Any throwable, including a RemoteException from transact, leaves the method
            // unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from the binder call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
