// Stand-in for the AIDL parcel helpers of Play services: typed bundles, binders, read checks.
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtil {

    // A bundle written as a typed object: a 0/1 marker, then the bundle.
    public static Object readParcelable(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
    }

    public static void writeBinder(Parcel parcel, Object value) {
        IBinder binder = value instanceof IInterface ? ((IInterface) value).asBinder() : value instanceof IBinder ? (IBinder) value : null;
        parcel.writeStrongBinder(binder);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void assertAllRead(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }
}
