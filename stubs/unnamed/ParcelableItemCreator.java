// Stand-in for a renamed multi-type safe-parcel creator of Play services; kind 9 reads a ParcelableItem (its name,
// field 1, and code, field 2).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItemCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelableItemCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 9) {
            throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        ParcelCreator.Fields f = ParcelCreator.fields(parcel);
        ParcelableItem item = new ParcelableItem(f.string(1), f.integer(2));
        f.done();
        return item;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 9 ? new ParcelableItem[size] : new Parcelable[size];
    }
}
