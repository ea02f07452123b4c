/*
 * Binder stub that handles only transaction code 2: it reads one Bundle parcelable from the
 * incoming data, asserts the parcel was fully read, and passes the Bundle to the subclass's
 * onBundleReceived.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends BinderStub {

    public BundleReceiverStub(String descriptor) {
        super(descriptor);
    }

    public abstract void onBundleReceived(Bundle bundle);

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Every other code returns false, reporting the transaction as unhandled.
            default:
                return false;
            case 2:
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtil.readParcelable(data);
        ParcelUtil.assertAllRead(data);
        onBundleReceived(bundle);
        return true;
    }
}
