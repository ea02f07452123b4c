// Stand-in for a shrunk multi-type safe-parcel creator; kind 23 is LinkInfo.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LinkInfoCreator implements Parcelable.Creator {

    public final byte kind;

    public LinkInfoCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 23) {
            throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        ParcelCreator.Fields f = ParcelCreator.fields(parcel);
        LinkInfo info = new LinkInfo(f.string(2), f.string(3), f.bool(4), f.bool(5));
        f.done();
        return info;
    }

    @Override
    public Object[] newArray(int size) {
        return new LinkInfo[size];
    }
}
