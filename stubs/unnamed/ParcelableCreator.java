// Stand-in for a shrunk multi-type Parcelable creator; kind 22 is NamedCounter.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {

    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 22) {
            return new NamedCounter(parcel);
        }
        // Any kind but 22 throws here, even 23, which newArray handles; the shrunk creator this
        // imitates builds an object for each of its kinds.
        throw new IllegalArgumentException("No parcel creator of kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 22:
                return new NamedCounter[size];
            case 23:
                return new CredentialGetResponse[size];
            default:
                return new Parcelable[size];
        }
    }
}
