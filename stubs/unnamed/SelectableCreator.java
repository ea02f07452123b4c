// Stand-in for a shrunk multi-type safe-parcel creator; kind 1 is GenericDimension.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectableCreator implements Parcelable.Creator {

    public final byte kind;

    public SelectableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 1) {
            throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        ParcelCreator.Fields f = ParcelCreator.fields(parcel);
        GenericDimension dimension = new GenericDimension(f.integer(1), f.integer(2));
        f.done();
        return dimension;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new GenericDimension[size] : new Parcelable[size];
    }
}
