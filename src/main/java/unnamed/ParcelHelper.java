package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelHelper {
    public static final int NO_FLAGS = 0;

    static {
        ParcelHelper.class.getClassLoader();
    }

    // A parcelable written to bytes (SafeParcelableSerializer.deserializeFromBytes): read back with its creator.
    public static Parcelable fromBytes(byte[] bytes, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return (Parcelable) creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static Parcelable readParcelable(Parcel parcel) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    // A typed object: 0 for null, else 1 and the object itself.
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, NO_FLAGS);
        }
    }

    // A callback binder written for the remote side to call back on (null when there is none).
    public static void writeCallback(Parcel parcel, android.os.IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    public static final ClassLoader CLASS_LOADER = ParcelHelper.class.getClassLoader();

    // Read where a reply's remaining fields start; it carries no value.
    public static int sentinel;

    public static Parcelable readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static void checkFullyRead(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void writeBundle(Parcel parcel, Bundle value) {
        writeTyped(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, Object callback) {
        parcel.writeStrongBinder(callback instanceof android.os.IInterface ? ((android.os.IInterface) callback).asBinder() : null);
    }

    // A service request written as the service broker reads it.
    public static void writeTo(ServiceRequest request, Parcel parcel, int flags) {
        ParcelCodec.writeToParcel(parcel, request);
    }
}
