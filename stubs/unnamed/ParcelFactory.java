// Stand-in for a shrunk multi-type Parcelable creator; kind picks the class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds one of three parcelables by kind: 0 from safe-parcel field 1, 3 and 23 from plain reads;
 * other kinds throw.
 */
public final class ParcelFactory implements Parcelable.Creator {

    public final byte kind;

    public ParcelFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                ParcelCreator.Fields f = ParcelCreator.fields(parcel);
                BundleParcelable3 result = new BundleParcelable3(f.bundle(1));
                f.done();
                return result;
            }
            case 3:
                return new ProxyAuthAction(parcel);
            case 23:
                return new PhrasesDragItem(parcel.readArrayList(PhrasesDragItem.class.getClassLoader()));
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new BundleParcelable3[size];
            case 3:
                return new ProxyAuthAction[size];
            case 23:
                return new PhrasesDragItem[size];
            default:
                return new Parcelable[size];
        }
    }
}
