// Stand-in for a shrunk multi-type safe-parcel creator; kind 6 is ParcelableList, whose list elements' type is not known here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelableCreator implements Parcelable.Creator {

    public final byte kind;

    public SafeParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new IllegalArgumentException("No parcel creator of kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 6 ? new ParcelableList[size] : new Parcelable[size];
    }
}
