// Stand-in for a shrunk multi-type Parcelable creator; kind picks the class.
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreators implements Parcelable.Creator {

    public final byte kind;

    public ParcelableCreators(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 6: {
                // A position of -1 was written for none.
                AnchorState state = new AnchorState();
                int position = parcel.readInt();
                state.position = position == -1 ? null : position;
                state.anchorRect = parcel.readParcelable(Rect.class.getClassLoader());
                return state;
            }
            case 26: {
                ParcelCreator.Fields f = ParcelCreator.fields(parcel);
                BundleParcelable result = new BundleParcelable(f.bundle(1));
                f.done();
                return result;
            }
            // Kinds other than 6 and 26 throw in this stub, while the shrunk creator it imitates
            // builds every kind it lists.
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new AnchorState[size];
            case 26:
                return new BundleParcelable[size];
            default:
                return new Parcelable[size];
        }
    }
}
