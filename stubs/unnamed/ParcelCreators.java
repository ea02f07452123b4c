// Stand-in for a shrunk multi-type safe-parcel creator; kind 1 is ParcelableMessage, which has no fields.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreators implements Parcelable.Creator {

    public final byte kind;

    public ParcelCreators(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 1) {
            throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        ParcelCreator.fields(parcel).done();
        return new ParcelableMessage();
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new ParcelableMessage[size] : new Parcelable[size];
    }
}
