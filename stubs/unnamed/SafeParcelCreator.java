// Stand-in for a shrunk multi-type safe-parcel creator; kind picks the class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind 12 gets an AuthCredential array from newArray, yet createFromParcel throws for it, unlike a
 * real safe-parcel creator, which reads each kind it serves from the parcel.
 */
public final class SafeParcelCreator implements Parcelable.Creator {

    public final byte kind;

    public SafeParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ParcelCreator.Fields f = ParcelCreator.fields(parcel);
        Object result;
        switch (kind) {
            case 16:
                result = new BooleanParcelable(f.bool(1));
                break;
            case 27:
                result = new BundleHolder2(f.bundle(1));
                break;
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        f.done();
        return result;
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 12:
                return new AuthCredential[size];
            case 16:
                return new BooleanParcelable[size];
            case 27:
                return new BundleHolder2[size];
            default:
                return new Parcelable[size];
        }
    }
}
