/*
 * Client-side Binder proxy that makes two one-way calls to a remote update service through the
 * wrapped IBinder. Both methods build the request Parcel in the same order: interface token,
 * package name, a presence flag of 1 followed by the Bundle, then the callback binder. They send
 * no reply parcel, so results come back only through the callback. requestAppUpdate uses
 * transaction code 3 and requestUpdateInfo uses code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements IAppUpdateService, IInterface {
    public final IBinder binder;

    public AppUpdateServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void requestAppUpdate(final String packageName, final Bundle bundle,
            final ErrorCodeResponseCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcel.writeString(packageName);
        {
            int i = ParcelConstants.marker;
            // The flag 1 marks the Bundle as present, and writeToParcel is then called on it
            // directly, so callers must pass a non-null bundle.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
        parcel.writeStrongBinder(callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the remote
            // side.
            binder.transact(3, parcel, null, 1);
        } finally {
            // The finally block returns the parcel to the pool even when transact throws a
            // RemoteException.
            parcel.recycle();
        }
    }

    @Override
    public final void requestUpdateInfo(final String packageName, final Bundle bundle,
            final UpdateInfoCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcel.writeString(packageName);
        {
            int i = ParcelConstants.marker;
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
        parcel.writeStrongBinder(callback);
        try {
            // Same parcel layout as requestAppUpdate; only the transaction code differs.
            binder.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
