/*
 * Binder stub that accepts only transaction code 2: it reads a Bundle from the incoming parcel,
 * runs ParcelUtil.enforceNoDataAvail on it, passes the Bundle to the subclass's handleBundle and
 * returns true; any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends BinderStub {
    public abstract void handleBundle(Bundle bundle);

    public BundleCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 2) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readParcelable(parcel);
        ParcelUtil.enforceNoDataAvail(parcel);
        handleBundle(bundle);
        return true;
    }
}
