// Stand-in for a shrunk multi-type safe-parcel creator; kind 10 is DataParcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {

    public final byte kind;

    public DataParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 10) {
            throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        ParcelCreator.Fields f = ParcelCreator.fields(parcel);
        DataParcel data = new DataParcel(f.longValue(1), f.longValue(2), f.bool(3), f.bundle(7), f.string(8));
        f.done();
        return data;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 10 ? new DataParcel[size] : new Parcelable[size];
    }
}
