// Stand-in for the AIDL parcel helpers of Play services: typed objects and bundles, binders, read checks (ParcelUtils,
// a second copy, extends it).
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtil {

    // A typed object: a 0/1 marker, then the object as its creator reads it.
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    // A bundle written as a typed object.
    public static Object readParcelable(Parcel parcel) {
        return readParcelable(parcel, Bundle.CREATOR);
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
