// Stand-in for a shrunk multi-type safe-parcel creator; kind picks the class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads only kind 28, an ExtraBundleParcel from safe-parcel fields 1 and 2; any other kind throws.
 */
public final class ParcelCreatorTable implements Parcelable.Creator {

    public final byte kind;

    public ParcelCreatorTable(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 28) {
            ParcelCreator.Fields f = ParcelCreator.fields(parcel);
            ExtraBundleParcel result = new ExtraBundleParcel(f.string(1), f.bundle(2));
            f.done();
            return result;
        }
        throw new IllegalArgumentException("No parcel creator of kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 28 ? new ExtraBundleParcel[size] : new Parcelable[size];
    }
}
